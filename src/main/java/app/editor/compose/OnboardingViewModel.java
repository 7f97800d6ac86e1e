/*
 * View model for the onboarding walkthrough. It reads the "service" entry from its
 * SavedStateHandle, using "remove_object" when the entry is absent, and seeds servicesState with
 * the walkthrough steps for that service. It then starts SaveOnboardingStateAction with the scope
 * that d0_2.i returns for this view model.
 */
package app.editor.compose;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.d0_2;

import java.util.List;

import rc.o0_2;

import app.billing.BillingManager;
import app.billing.ImageUtils;

import api.AiSkinApi;

import app.onboarding.ui.OnboardingComposables;

import app.remove.premium.SubscriptionViewModel;

public final class OnboardingViewModel extends SubscriptionViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow<WalkthroughUiState> servicesState;
    public final SavedStateHandle savedStateHandle;

    public OnboardingViewModel(
            Context context,
            SavedStateHandle savedStateHandle,
            AiSkinApi galtaVikApi,
            ImageUtils imageUtils,
            BillingManager billingManager
    ) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.savedStateHandle = savedStateHandle;

        String service = (String) this.savedStateHandle.get("service");
        if (service == null) {
            service = "remove_object";
        }

        // This is a second read of the same key with the same default. With no "service" entry,
        // both values are "remove_object", so the steps list and the service name in the state
        // agree.
        String service2 = (String) this.savedStateHandle.get("service");
        if (service2 == null) {
            service2 = "remove_object";
        }

        List list = OnboardingComposables.getWalkthroughSteps(service2);
        this.servicesState = o0_2.c(
                new WalkthroughUiState(list, service)
        );

        // Started only after savedStateHandle is assigned, because the action reads the service
        // from this view model's handle.
        oc.G_2.y(
                d0_2.i(this),
                null, null,
                new SaveOnboardingStateAction(this, null),
                3
        );
    }
}
