package app.editor.compose;

import appcontext.AppContextHolder;

import ixvelio.app.remove.IxveLioApplication;

import app.preferences.AppPreferences;

public final class SaveOnboardingStateAction extends Wb.j_2 implements dc.e_2 {
    public final OnboardingViewModel viewModel;

    public SaveOnboardingStateAction(OnboardingViewModel onboardingViewModel, Ub.e_2 continuation) {
        super(2, continuation);
        this.viewModel = onboardingViewModel;
    }

    @Override
    public final Ub.e_2 create(Object value, Ub.e_2 continuation) {
        return new SaveOnboardingStateAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveOnboardingStateAction) create((oc.D_2) scope, (Ub.e_2) continuation))
                .invokeSuspend(Qb.C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Vb.a_2 coroutineSingletons = Vb.a_2.COROUTINE_SUSPENDED;
        o6.l_2.z(result);
        b2.e_2 store = AppPreferences.store;
        IxveLioApplication application = IxveLioApplication.instance;
        // The shown flag is written before the service, so a failure in between leaves onboarding
        // marked as done with the old service.
        AppPreferences.putBoolean(AppContextHolder.get(), "IS_ONBOARDING_SHOWN", true);
        String service = (String) this.viewModel.savedStateHandle.b("service");
        if (service == null) {
            // A missing service argument falls back to "remove_object", the same as in the view
            // model.
            service = "remove_object";
        }
        AppPreferences.putString(AppContextHolder.get(), "SELECTED_SERVICE", service);
        return Qb.C_2.a;
    }
}
