package app.enhancer

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(17)'s product under. */
typealias EnhancerRepository = app.enhancer.EnhancerViewModel
