/*
 * Continuation frame for ImageUploadTask.fetchUploadPair. invokeSuspend stores the resume value,
 * ORs Integer.MIN_VALUE into label and calls the static method with the owning task and this
 * frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class LoadToolsCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final ImageUploadTask this$0;

    public LoadToolsCoroutine(ImageUploadTask imageUploadTask, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageUploadTask.fetchUploadPair(this.this$0, null, this);
    }
}
