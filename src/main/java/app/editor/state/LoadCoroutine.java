/*
 * Continuation frame for SkyMaskEditor.getFirstBackgroundUrl. On resume it keeps the incoming
 * value in result, flags label with the sign bit and calls the instance method again with this
 * frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class LoadCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final SkyMaskEditor this$0;

    public LoadCoroutine(SkyMaskEditor skyMaskEditor, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = skyMaskEditor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getFirstBackgroundUrl(this);
    }
}
