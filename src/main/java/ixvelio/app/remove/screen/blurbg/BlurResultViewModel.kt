package ixvelio.app.remove.screen.blurbg

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(18)'s product under. */
typealias BlurResultViewModel = ixvelio.app.remove.screen.blurbg.BlurBgDependencies
