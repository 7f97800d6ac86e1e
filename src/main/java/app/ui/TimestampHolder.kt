package app.ui

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(8)'s product under. */
typealias TimestampHolder = screens.ServerClockHolder
