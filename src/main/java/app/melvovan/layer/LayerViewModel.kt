package app.melvovan.layer

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(15)'s product under. */
typealias LayerViewModel = app.rating.RatingViewModel
