package app.removeobj.ui;

import flows.StateFlowImpl;

/**
 * Writes a new feature flag value into the UI state without suspending.
 */
public final class UpdateFeatureFlagCoroutine extends continuations.SuspendLambda implements functions.Function2 {
    public boolean enabled;
    public final RemoveObjectViewModel viewModel;

    public UpdateFeatureFlagCoroutine(RemoveObjectViewModel viewModel, coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final coroutines.Continuation create(Object value, coroutines.Continuation completion) {
        UpdateFeatureFlagCoroutine coroutine = new UpdateFeatureFlagCoroutine(viewModel, completion);
        // The incoming value must be a non-null Boolean; unboxing null would throw.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean flag = (Boolean) value;
        UpdateFeatureFlagCoroutine coroutine = (UpdateFeatureFlagCoroutine) create(flag, (coroutines.Continuation) completion);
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
        // Retries until the swap wins; mask 767 marks the flag as the one field taken from the
        // arguments, with the rest copied from the current state.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RemoveObjectUiState.copy((RemoveObjectUiState) value, null, null, false, false, false, false, enabled, false, 767))) {}
        return lang.Unit.INSTANCE;
    }
}
