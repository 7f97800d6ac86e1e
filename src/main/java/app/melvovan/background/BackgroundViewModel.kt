package app.melvovan.background

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(14)'s product under. */
typealias BackgroundViewModel = app.editor.callbacks.RemoveBackgroundViewModel
