/*
 * Continuation for BackgroundGenerationProcessor.enhanceImage with a single processor slot.
 * invokeSuspend sets the top bit of label and re-enters enhanceImage with a null argument and this
 * object.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import Wb.ContinuationImpl;

public final class ViewModelCallContinuation extends ContinuationImpl {
  public BackgroundGenerationProcessor L$0;
  public Object result;
  public final BackgroundGenerationProcessor this$0;
  public int label;

  public ViewModelCallContinuation(BackgroundGenerationProcessor backgroundGenerationProcessor, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = backgroundGenerationProcessor;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.enhanceImage(null, this);
  }
}
