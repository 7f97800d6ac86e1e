/*
 * Continuation frame for FileEraseUseCase.prepareFile, with the same owner type as StoreCoroutine.
 * invokeSuspend stores the resume value, sets the sign bit of label and re-enters prepareFile with
 * this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class SyncCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final FileEraseUseCase this$0;

    public SyncCoroutine(FileEraseUseCase fileEraseUseCase, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = fileEraseUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileEraseUseCase.prepareFile(this.this$0, null, this);
    }
}
