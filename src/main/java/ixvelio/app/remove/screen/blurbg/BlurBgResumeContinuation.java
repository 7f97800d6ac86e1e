/*
 * Continuation used when BlurBgViewModel.process suspends; it stores the view model, a saved
 * value, the resume result and a step label, and on resume calls process again with itself.
 */
package ixvelio.app.remove.screen.blurbg;

import coroutines.BaseContinuation;

public final class BlurBgResumeContinuation extends BaseContinuation {
    public BlurBgViewModel L$0;
    public Object result;
    public int label;
    public final BlurBgViewModel this$0;

    public BlurBgResumeContinuation(BlurBgViewModel blurBgViewModel, BaseContinuation continuation) {
        super(continuation);
        this.this$0 = blurBgViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the lower bits of label intact while marking this object as a
        // resumed call, and the value passed in is stored in result before process reads it.
        this.label |= Integer.MIN_VALUE;
        return BlurBgViewModel.process(this.this$0, null, this);
    }
}
