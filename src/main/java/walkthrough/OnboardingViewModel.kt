package walkthrough

/** The walkthrough's view model (its servicesState holds the walkthrough steps and the next click). */
typealias OnboardingViewModel = app.editor.compose.OnboardingViewModel
