package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(12)'s product under. */
typealias ImageRepository = app.billing.VideoRepository
