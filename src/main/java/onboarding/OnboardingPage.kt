package onboarding

/** The feature an onboarding popup introduces, under the name its page body casts it to. */
typealias OnboardingPage = app.onboarding.ui.OnboardingFeature
