/*
 * A coroutine body with the same shape as UpdateFeatureFlagCoroutine: a Boolean passed to invoke
 * is stored in enabled by create, and invokeSuspend writes it into the view model's uiState
 * through a compare-and-set loop.
 */
package app.removeobj.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateVelvaVelCoroutine extends Wb.SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final RemoveObjectViewModel viewModel;

    public UpdateVelvaVelCoroutine(RemoveObjectViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        UpdateVelvaVelCoroutine coroutine = new UpdateVelvaVelCoroutine(viewModel, completion);
        // Unboxing into the boolean field means a null value throws a NullPointerException here.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean flag = (Boolean) value;
        UpdateVelvaVelCoroutine coroutine = (UpdateVelvaVelCoroutine) create(flag, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend yields; the body has no suspension point.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        results.CoroutineUtils.throwOnFailure(result);
        boolean enabled = this.enabled;
        MutableStateFlow uiState = viewModel.getUiState();
        Object value;
        // The loop retries with the latest state until compareAndSet succeeds. enabled goes in the
        // sixth and last boolean argument of copy, one position after where
        // UpdateFeatureFlagCoroutine places its flag.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RemoveObjectUiState.copy((RemoveObjectUiState) value, null, null, false, false, false, false, false, enabled, 511))) {}
        return kotlin.Unit.INSTANCE;
    }
}
