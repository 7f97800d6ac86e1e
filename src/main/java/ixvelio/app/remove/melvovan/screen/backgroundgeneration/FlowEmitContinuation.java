/*
 * Continuation for SwitchFlowCollector.emit that keeps only the label and the resumed result, with
 * no saved locals. invokeSuspend sets the top bit of label and re-enters emit with a null value
 * and this object.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import Be.SwitchFlowCollector;

import Wb.ContinuationImpl;

public final class FlowEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SwitchFlowCollector this$0;

    public FlowEmitContinuation(SwitchFlowCollector switchFlowCollector, Ub.Continuation continuation) {
        super(continuation);
        this.this$0 = switchFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
