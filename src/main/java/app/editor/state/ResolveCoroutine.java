/*
 * Continuation frame for EraseObjectUseCase.eraseObject. On resume it stores the incoming value
 * and marks label with the sign bit, so 1 becomes -2147483647, then calls eraseObject again with
 * this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ResolveCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final EraseObjectUseCase this$0;

    public ResolveCoroutine(EraseObjectUseCase eraseObjectUseCase, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = eraseObjectUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EraseObjectUseCase.eraseObject(this.this$0, null, this);
    }
}
