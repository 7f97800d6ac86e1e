/*
 * Coroutine body started by OnboardingViewModel that persists onboarding progress. It stores true
 * under IS_ONBOARDING_SHOWN and the selected service under SELECTED_SERVICE in AppPreferences,
 * using the context from AppContextHolder. create makes a new instance for the same view model,
 * and invoke runs that instance's body with Unit.
 */
package app.editor.compose;

import appcontext.AppContextHolder;

import functions.BrushSizeCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import results.CoroutineUtils;
import suspending.SuspendLambdaBase;

import ixvelio.app.remove.IxveLioApplication;

import app.preferences.AppPreferences;

public final class SaveOnboardingStateAction extends SuspendLambdaBase implements BrushSizeCallback {
    public final OnboardingViewModel viewModel;

    public SaveOnboardingStateAction(OnboardingViewModel onboardingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveOnboardingStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveOnboardingStateAction) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.checkFailure(result);
        AppPreferences store = AppPreferences.INSTANCE;
        IxveLioApplication application = IxveLioApplication.instance;
        store.putBoolean(AppContextHolder.get(), "IS_ONBOARDING_SHOWN", true);
        // The service is read again at run time from the view model's SavedStateHandle, with the
        // same "remove_object" default the view model uses, so an absent entry stores
        // "remove_object".
        String service = (String) this.viewModel.savedStateHandle.get("service");
        if (service == null) {
            service = "remove_object";
        }
        store.putString(AppContextHolder.get(), "SELECTED_SERVICE", service);
        return Unit.INSTANCE;
    }
}
