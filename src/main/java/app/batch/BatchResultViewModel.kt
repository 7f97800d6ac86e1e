package app.batch

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(6)'s product under. */
typealias BatchResultViewModel = Be.EditorViewModel
