/*
 * A coroutine body that takes a Boolean and writes it into the view model's uiState as one boolean
 * argument of a RemoveObjectUiState copy. The flag travels from invoke through create into the
 * enabled field, and invokeSuspend applies it with a compare-and-set loop.
 */
package app.removeobj.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateFeatureFlagCoroutine extends Wb.SuspendLambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public boolean enabled;
    public final RemoveObjectViewModel viewModel;

    public UpdateFeatureFlagCoroutine(RemoveObjectViewModel viewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        UpdateFeatureFlagCoroutine coroutine = new UpdateFeatureFlagCoroutine(viewModel, completion);
        // Unboxing into the boolean field means a null value throws a NullPointerException here.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean flag = (Boolean) value;
        UpdateFeatureFlagCoroutine coroutine = (UpdateFeatureFlagCoroutine) create(flag, (kotlin.coroutines.Continuation) completion);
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
        // Each failed compareAndSet rereads uiState and rebuilds the copy, so a concurrent change
        // is kept. enabled goes in the fifth boolean argument of copy, while
        // UpdateVelvaVelCoroutine passes its flag in the sixth, with a different trailing int.
        while (!uiState.compareAndSet(value = uiState.getValue(),
                RemoveObjectUiState.copy((RemoveObjectUiState) value, null, null, false, false, false, false, enabled, false, 767))) {}
        return kotlin.Unit.INSTANCE;
    }
}
