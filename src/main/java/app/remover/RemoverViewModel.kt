package app.remover

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(1)'s product under. */
typealias RemoverViewModel = Me.RemoveObjectViewModel
