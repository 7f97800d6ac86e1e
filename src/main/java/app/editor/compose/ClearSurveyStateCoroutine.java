/*
 * Coroutine body for the onboarding survey. When shouldClear is true, it writes a copy of the view
 * model's UiState with the second field set to false into the state flow, then passes the service
 * from the composable's MutableState to onSelected. create builds a new instance carrying the same
 * four captured values for each run, and invoke starts that instance's body directly.
 */
package app.editor.compose;

import androidx.compose.runtime.MutableState;


public final class ClearSurveyStateCoroutine extends suspending.SuspendLambdaBase implements dc.e_2 {
    public final dc.c_2 onSelected;
    public final boolean shouldClear;
    public final MutableState serviceState;
    public final OnboardSurveyViewModel viewModel;

    public ClearSurveyStateCoroutine(boolean shouldClear, OnboardSurveyViewModel onboardSurveyViewModel, dc.c_2 onSelected, MutableState serviceState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.shouldClear = shouldClear;
        this.viewModel = onboardSurveyViewModel;
        this.onSelected = onSelected;
        this.serviceState = serviceState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClearSurveyStateCoroutine(this.shouldClear, this.viewModel, this.onSelected, this.serviceState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearSurveyStateCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Qb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        o6.l_2.z(result);
        // With shouldClear false, the body changes no state and never calls onSelected.
        if (this.shouldClear) {
            OnboardSurveyViewModel onboardSurveyViewModel = this.viewModel;
            kotlinx.coroutines.flow.MutableStateFlow state;
            Object value;
            // Retry until the cleared state is stored atomically.
            do {
                // Each attempt copies the current UiState, keeping its selected service and
                // setting the second field to false. compareAndSet fails if another writer
                // replaced the value after it was read, so the loop rereads and copies again.
                state = onboardSurveyViewModel.state;
                value = state.getValue();
            } while (!state.compareAndSet(value, ((UiState) value).copy(((UiState) value).getSelectedService(), false)));
            // The service is read from the composable's serviceState, not from the flow just
            // updated. A null there falls back to "remove_object", so onSelected always receives a
            // non-null name.
            String service = ((UiState) this.serviceState.getValue()).getSelectedService();
            if (service == null) {
                service = "remove_object";
            }
            this.onSelected.invoke(service);
        }
        return Qb.C_2.a;
    }
}
