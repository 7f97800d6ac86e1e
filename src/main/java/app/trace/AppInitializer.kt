package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(28)'s product under. */
typealias AppInitializer = skin.AiSkinNotifier
