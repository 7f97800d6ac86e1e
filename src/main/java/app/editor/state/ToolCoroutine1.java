/*
 * Continuation frame for ImageEnhancer.enhanceImage, with I$0, L$0 and L$1 typed for an int, the
 * enhancer and a plain Object. invokeSuspend stores the resume value, sets the sign bit of label
 * and re-enters enhanceImage.
 */
package app.editor.state;

import coroutines.BaseContinuation;

public final class ToolCoroutine1 extends BaseContinuation {
    public int I$0;
    public ImageEnhancer L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ImageEnhancer this$0;

    public ToolCoroutine1(ImageEnhancer imageEnhancer, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = imageEnhancer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageEnhancer.enhanceImage(this.this$0, null, 0, this);
    }
}
