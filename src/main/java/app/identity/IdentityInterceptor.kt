package app.identity

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(23)'s product under. */
typealias IdentityInterceptor = coil.ImageLoader
