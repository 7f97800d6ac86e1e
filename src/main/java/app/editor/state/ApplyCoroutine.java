/*
 * Continuation frame for ImageEnhancer.loadScaledResult: invokeSuspend records the value the
 * coroutine resumed with and calls that method again, handing over this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ApplyCoroutine extends BaseContinuation {
    public int I$0;
    public Object result;
    public int label;
    public final ImageEnhancer this$0;

    public ApplyCoroutine(ImageEnhancer imageEnhancer, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageEnhancer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on top of the state number, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadScaledResult(null, 0, null, this);
    }
}
