/*
 * Continuation frame for BackgroundItemBinding.fetchResult. invokeSuspend stores the resume value,
 * sets the sign bit of label and calls fetchResult on this$0 with this frame as its sole argument.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ToolsCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final BackgroundItemBinding this$0;

    public ToolsCoroutine(BackgroundItemBinding itemBinding, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = itemBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchResult(this);
    }
}
