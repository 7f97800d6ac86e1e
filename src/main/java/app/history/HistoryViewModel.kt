package app.history

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(15)'s product under. */
typealias HistoryViewModel = app.editor.navigation.ResultViewModel
