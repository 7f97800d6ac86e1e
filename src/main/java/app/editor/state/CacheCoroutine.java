/*
 * Continuation frame for BackgroundRemovalRepository.removeBackground, with no saved locals. On
 * resume it stores the incoming value in result, sets the sign bit of label and calls the static
 * method again with this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class CacheCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final BackgroundRemovalRepository this$0;

    public CacheCoroutine(BackgroundRemovalRepository backgroundRemovalRepository, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = backgroundRemovalRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BackgroundRemovalRepository.removeBackground(this.this$0, null, this);
    }
}
