package picker;

import app.editor.SwitchFlowCollector;

/**
 * This class is a continuation for the emit method of a flow collector.
 *
 * @param collector The flow collector that this continuation is for.
 * @param continuation The next continuation in the chain.
 */
public final class EmitContinuation extends Wb.c_2 {

  public Object result;
  public int state;
  public final SwitchFlowCollector collector;

  public EmitContinuation(SwitchFlowCollector switchFlowCollector, Ub.e_2 continuation) {
    super(continuation);
    this.collector = switchFlowCollector;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells emit that it is being resumed and not called for the first time,
    // so it picks up from the saved state.
    this.state |= 0x80000000;
    // The emitted value is passed as null on resume; emit gets the result from this continuation.
    return this.collector.emit(null, this);
  }
}
