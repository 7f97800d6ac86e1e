package ixvelio.app.remove.screen.blurbg

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(17) and (19)'s product under. */
typealias BlurBackgroundViewModel = ixvelio.app.remove.screen.blurbg.BlurBgViewModel
