package ixvelio.app.remove.screen.crop

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(11)'s product under. */
typealias ImageCropViewModel = ixvelio.app.remove.screen.crop.CropViewModel
