package app.enhancer

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(25)'s product under. */
typealias ImageLoader = app.enhancer.EnhancerViewModel
