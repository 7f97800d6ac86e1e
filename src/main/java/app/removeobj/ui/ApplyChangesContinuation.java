/*
 * Holds a suspended RemoveObjectViewModel.applyChanges call for viewModel. Resuming it stores the
 * result, sets the high bit of label and calls applyChanges again with this object as the
 * continuation.
 */
package app.removeobj.ui;

public final class ApplyChangesContinuation extends continuations.ContinuationImpl {
    public RemoveObjectViewModel savedViewModel;
    public Object result;
    public int label;
    public final RemoveObjectViewModel viewModel;

    public ApplyChangesContinuation(RemoveObjectViewModel viewModel, continuations.ContinuationImpl completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return RemoveObjectViewModel.applyChanges(viewModel, null, null, false, false, this);
    }
}
