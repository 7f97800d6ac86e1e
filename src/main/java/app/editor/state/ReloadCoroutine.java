/*
 * Continuation frame for StyleRequestTask.sendStyleRequest. invokeSuspend keeps the resume value
 * in result, ORs Integer.MIN_VALUE into label, then calls the static method with the owning task
 * and this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ReloadCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final StyleRequestTask this$0;

    public ReloadCoroutine(StyleRequestTask styleRequestTask, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = styleRequestTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StyleRequestTask.sendStyleRequest(this.this$0, null, null, this);
    }
}
