package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(20)'s product under. */
typealias TraceRemoteConfig = skin.AiSkinPreferences
