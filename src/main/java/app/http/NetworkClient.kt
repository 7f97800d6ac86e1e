package app.http

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(26)'s product under. */
typealias NetworkClient = interceptors.ConfigStore
