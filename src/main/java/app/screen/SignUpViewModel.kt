package app.screen

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(7)'s product under. */
typealias SignUpViewModel = Ye.FilterViewModel
