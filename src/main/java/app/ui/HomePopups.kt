package app.ui

import app.onboarding.ui.OnboardingFeature

/** The premium offer opened from a bundle intent (saved state "bundle_should_open_premium"). */
data object DefaultPopup : PremiumPlanCatalog()

/** The AI assistant tooltip, shown once when a plan offers the assistant service. */
data object AssistantPopup : PremiumPlanCatalog()

/** The Super Erase tooltip, shown once. */
data object VelvaVelPopup : PremiumPlanCatalog()

/** The tooltip that introduces [feature] with its video, title and message. */
data class FeatureOnboardingPopup(val feature: OnboardingFeature) : PremiumPlanCatalog()
