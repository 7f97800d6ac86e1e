/*
 * Continuation for BackgroundGenerationProcessor.generateBackground, with slots for objects, an
 * AspectRatio and six ints that survive a suspension.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

import Wb.ContinuationImpl;

public final class AspectRatioContinuation extends ContinuationImpl {
  public BackgroundGenerationProcessor L$0;
  public Object L$1;
  public AspectRatio L$2;
  public Object L$3;
  public int I$0;
  public int I$1;
  public int I$2;
  public int I$3;
  public int I$4;
  public int I$5;
  public Object result;
  public final BackgroundGenerationProcessor this$0;
  public int label;

  public AspectRatioContinuation(BackgroundGenerationProcessor repo, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = repo;
  }

  /**
   * Sets the top bit of label, then re-enters generateBackground with this object and null or zero
   * for every other argument, so the resumed call must take its state from these fields.
   */
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.generateBackground(null, null, null, 0, 0, null, this);
  }
}
