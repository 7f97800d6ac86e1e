/*
 * Continuation for BackgroundGenerationProcessor.resizeImage, holding two ints and the processor
 * across a suspension. invokeSuspend re-enters resizeImage with null and zero arguments, so the
 * saved fields carry the state.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import Wb.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
  public int I$0;
  public BackgroundGenerationProcessor L$0;
  public int I$1;
  public Object result;
  public final BackgroundGenerationProcessor this$0;
  public int label;

  public SuspendCallContinuation(BackgroundGenerationProcessor repo, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = repo;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.resizeImage(null, 0, 0, this);
  }
}
