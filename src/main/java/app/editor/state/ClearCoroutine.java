/*
 * Continuation frame for RestorationTask.fetchRestoredImage. invokeSuspend saves the resume value
 * in result, ORs Integer.MIN_VALUE into label and re-enters the static method with this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ClearCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final RestorationTask this$0;

    public ClearCoroutine(RestorationTask restorationTask, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = restorationTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return RestorationTask.fetchRestoredImage(this.this$0, null, this);
    }
}
