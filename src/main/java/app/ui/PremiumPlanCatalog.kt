package app.ui

/**
 * A popup the home screen queues through [OnboardingViewModel.enqueuePopup] and shows one at a
 * time, front of the queue first: the premium offer, the limited deal or one of the feature
 * tooltips.
 */
sealed class PremiumPlanCatalog
