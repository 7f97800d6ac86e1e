package app.removeobj.ui;

import flows.StateFlowImpl;

/**
 * Writes the super erase choice into the UI state without suspending.
 */
public final class UpdateVelvaVelCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public boolean enabled;
    public final RemoveObjectViewModel viewModel;

    public UpdateVelvaVelCoroutine(RemoveObjectViewModel viewModel, coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        UpdateVelvaVelCoroutine coroutine = new UpdateVelvaVelCoroutine(viewModel, completion);
        // The incoming value must be a non-null Boolean; unboxing null would throw.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean flag = (Boolean) value;
        UpdateVelvaVelCoroutine coroutine = (UpdateVelvaVelCoroutine) create(flag, (coroutines.Continuation) completion);
        lang.Unit unit = lang.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        intrinsics.CoroutineSingletons suspended = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.ResultChecks.throwOnFailure(result);
        boolean enabled = this.enabled;
        StateFlowImpl uiState = viewModel.uiState;
        Object value;
        // Mask 511 makes super erase the only field replaced; retrying on a fresh value keeps
        // concurrent updates from being overwritten.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RemoveObjectUiState.copy((RemoveObjectUiState) value, null, null, false, false, false, false, false, enabled, 511))) {}
        return lang.Unit.INSTANCE;
    }
}
