/*
 * View model for the onboarding survey whose state flow starts with no selected service and the
 * second UiState field false; ClearSurveyStateCoroutine later updates that flow. Constructing it
 * sends an ONBOARD_SURVEY_LAUNCH event with an empty bundle, so each new instance logs one launch.
 */
package app.editor.compose;

import android.content.Context;
import android.os.Bundle;

import rc.o0_2;

import app.billing.BillingManager;
import app.billing.ImageUtils;

import api.AiSkinApi;

import app.remove.premium.SubscriptionViewModel;

public final class OnboardSurveyViewModel extends Od.BaseViewModel {
    public final kotlinx.coroutines.flow.MutableStateFlow<UiState> state;

    public OnboardSurveyViewModel(ImageUtils imageUtils, BillingManager billingManager, Context context, AiSkinApi galtaVikApi) {
        super(imageUtils, billingManager, context, galtaVikApi);
        this.state = o0_2.c(new UiState(null, false));
        Bundle bundle = new Bundle();
        n8.a_2.a().a.zzy("ONBOARD_SURVEY_LAUNCH", bundle);
    }
}
