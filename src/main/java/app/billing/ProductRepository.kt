package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(8)'s product under. */
typealias ProductRepository = billing.PreferenceStore
