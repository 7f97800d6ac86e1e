package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(27)'s product under. */
typealias UserDataManager = skin.AiSkinDataSource
