package app.remover

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(2)'s product under. */
typealias RemoverResultViewModel = Me.RemoveBgViewModel
