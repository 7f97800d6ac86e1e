package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(25)'s product under. */
typealias BuildConfigServiceImpl = api.PublicApi
