package app.network

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(25)'s product under. */
typealias UserRepository = client.FaceCrop
