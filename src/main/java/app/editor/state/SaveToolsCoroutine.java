/*
 * Continuation frame for ImageUploadTask.requestRestyle. invokeSuspend records the resume value,
 * ORs Integer.MIN_VALUE into label and re-enters the static method with the owning task and this
 * frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class SaveToolsCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final ImageUploadTask this$0;

    public SaveToolsCoroutine(ImageUploadTask imageUploadTask, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageUploadTask.requestRestyle(this.this$0, null, null, this);
    }
}
