/*
 * Continuation frame for HairAiProcessor.fetchDefaultStyleId. The method is called on this$0 with
 * this frame as its sole argument, after the resume value is stored and the sign bit of label is
 * set.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class RefreshCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final HairAiProcessor this$0;

    public RefreshCoroutine(HairAiProcessor hairAiProcessor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = hairAiProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDefaultStyleId(this);
    }
}
