package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(17)'s product under. */
typealias TraceNetworkClientImpl = skin.AiSkinPresenter
