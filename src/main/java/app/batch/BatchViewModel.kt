package app.batch

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(3)'s product under. */
typealias BatchViewModel = Be.EditHistory
