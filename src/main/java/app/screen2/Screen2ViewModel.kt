package app.screen2

import androidx.lifecycle.ViewModel

/** The second onboarding screen's view model; its definition (ModuleDefinition 4) takes no dependencies. */
class Screen2ViewModel : ViewModel()
