package app.storage

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(2)'s product under. */
typealias PreferenceStorage = wa.a_2
