package app.analytics

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(20)'s product under. */
typealias FacebookTracker = profile.ProfileRepository
