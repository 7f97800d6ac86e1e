package app.cartoon

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(27)'s product under. */
typealias CartoonViewModel = app.passportsettings.PassportSettingsViewModel
