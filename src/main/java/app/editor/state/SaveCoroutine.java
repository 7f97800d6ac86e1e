/*
 * Continuation frame for ImageEnhancer.loadBitmap. invokeSuspend stores the resume value, sets the
 * sign bit of label and calls loadBitmap on this$0 again with this frame.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class SaveCoroutine extends BaseContinuation {
    public Object result;
    public int label;
    public final ImageEnhancer this$0;

    public SaveCoroutine(ImageEnhancer imageEnhancer, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageEnhancer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadBitmap(null, this);
    }
}
