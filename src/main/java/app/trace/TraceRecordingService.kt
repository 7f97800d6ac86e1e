package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(16)'s product under. */
typealias TraceRecordingService = skin.AiSkinInteractor
