package app.ui

import app.billing.RemoteConfig
import app.onboarding.ui.OnboardingFeature
import app.preferences.AppPreferences
import kotlinx.coroutines.delay
import ixvelio.app.remove.IxveLioApplication

/**
 * Picks the first popup or onboarding tooltip the home screen still has to show
 * and marks it as shown.
 */
class OnboardingSequenceCoroutine(
    private val viewModel: OnboardingViewModel
) {

    /**
     * Shows at most one item per call: each branch that enqueues returns, so the order of checks
     * below is the priority order.
     */
    suspend fun run() {
        // The first launch only considers the bundle popup; none of the tooltips or the limited
        // deal are shown then.
        if (AppPreferences.getBoolean(IxveLioApplication.appContext(), "first_launch", true)) {
            // Check for bundle popup intent
            val shouldOpenPopup = viewModel.savedStateHandle.get<Boolean>("bundle_should_open_premium") == true
            if (shouldOpenPopup && !AppPreferences.isBillingSupported()) {
                viewModel.enqueuePopup(DefaultPopup)
            }
            // Returns even when nothing was enqueued, so later runs start with the limited deal
            // check.
            return
        }

        // A limited deal shown as a popup takes this run; an inline deal lets the tooltips
        // continue.
        if (viewModel.checkLimitedDeal()) return
        // Show assistant tooltip if never shown and the assistant feature is in the plans
        if (!AppPreferences.getBoolean(IxveLioApplication.appContext(), "IS_AI_ASSISTANT_ONBOARDING_SHOWN", false)) {
            // When no plan has the assistant service, the flag stays false and this is checked
            // again next run.
            val plans = RemoteConfig.getPlans()
            if (plans.any { it.service == "assistant" }) {
                // Waits one second before each tooltip is enqueued.
                delay(1000)
                viewModel.enqueuePopup(AssistantPopup)
                // The flag is set right after enqueueing, before the popup is dismissed, so it
                // counts as shown even if the screen closes first.
                AppPreferences.putBoolean(IxveLioApplication.appContext(), "IS_AI_ASSISTANT_ONBOARDING_SHOWN", true)
                return
            }
        }
        // Show Photo Collage tooltip if never shown and photo_collage is enabled
        if (!AppPreferences.getBoolean(IxveLioApplication.appContext(), "IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", false)
            && viewModel.isFeatureEnabled("photo_collage")
        ) {
            delay(1000)
            viewModel.enqueuePopup(FeatureOnboardingPopup(OnboardingFeature.PHOTO_COLLAGE))
            AppPreferences.putBoolean(IxveLioApplication.appContext(), "IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", true)
            return
        }
        // Show AI Skin tooltip if feature enabled AND onboarding not shown
        if (!AppPreferences.getBoolean(IxveLioApplication.appContext(), "IS_AI_SKIN_ONBOARDING_SHOWN", false)
            && viewModel.isFeatureEnabled("ai_skin")
        ) {
            delay(1000)
            viewModel.enqueuePopup(FeatureOnboardingPopup(OnboardingFeature.AI_SKIN))
            AppPreferences.putBoolean(IxveLioApplication.appContext(), "IS_AI_SKIN_ONBOARDING_SHOWN", true)
            return
        }
        // Show Video Enhancer tooltip if feature enabled AND its instruction status is still 0
        val enhancerStatus = AppPreferences.getInt(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS")
        // Status 0 means not yet shown; this sets 1, and dismissPopup moves 1 to 2 when it shows
        // the home tooltip.
        if (enhancerStatus == 0
            && viewModel.isFeatureEnabled("enhance_video")
        ) {
            delay(1000)
            viewModel.enqueuePopup(FeatureOnboardingPopup(OnboardingFeature.VIDEO_ENHANCER))
            AppPreferences.putInt(IxveLioApplication.appContext(), "VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 1)
            return
        }

        // Show Super Erase tooltip if never shown
        if (!AppPreferences.getBoolean(IxveLioApplication.appContext(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", false)) {
            delay(1000)
            viewModel.enqueuePopup(VelvaVelPopup)
            AppPreferences.putBoolean(IxveLioApplication.appContext(), "IS_SUPER_ERASE_ONBOARDING_SHOWN", true)
            return
        }

        // Show AI Expression tooltip if never shown
        if (!AppPreferences.getBoolean(IxveLioApplication.appContext(), "IS_AI_EXPRESSION_ONBOARDING_SHOWN", false)) {
            delay(1000)
            viewModel.enqueuePopup(FeatureOnboardingPopup(OnboardingFeature.AI_EXPRESSION))
            AppPreferences.putBoolean(IxveLioApplication.appContext(), "IS_AI_EXPRESSION_ONBOARDING_SHOWN", true)
            return
        }

        // Check for bundle popup intent
        val shouldOpenPopup = viewModel.savedStateHandle.get<Boolean>("bundle_should_open_premium") == true
        // Reached only when every tooltip above is already marked shown or disabled.
        if (shouldOpenPopup && !AppPreferences.isBillingSupported()) {
            viewModel.enqueuePopup(DefaultPopup)
        }
    }
}
