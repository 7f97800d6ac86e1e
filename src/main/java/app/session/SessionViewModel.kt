package app.session

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(22)'s product under. */
typealias SessionViewModel = app.ui.OnboardingViewModel
