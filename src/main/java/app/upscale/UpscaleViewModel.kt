package app.upscale

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(25)'s product under. */
typealias UpscaleViewModel = app.passportopacity.PassportOpacityController
