/*
 * Continuation frame for BackgroundItemBinding.processFile, with L$0 and L$1 typed to hold the
 * binding and a File. invokeSuspend saves the resume value, sets the sign bit of label and
 * re-enters processFile with this frame.
 */
package app.editor.state;

import java.io.File;

import coroutines.BaseContinuation;

public final class FileCoroutine extends BaseContinuation {
    public BackgroundItemBinding L$0;
    public File L$1;
    public Object result;
    public int label;
    public final BackgroundItemBinding this$0;

    public FileCoroutine(BackgroundItemBinding binding, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = binding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundItemBinding.processFile(this.this$0, null, null, this);
    }
}
