package app.result

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(4)'s product under. */
typealias ResultViewModel = minebex.CollageViewModel
