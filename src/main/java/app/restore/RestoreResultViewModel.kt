package app.restore

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(0)'s product under. */
typealias RestoreResultViewModel = saveoptions.ImageEditViewModel
