package app.analytics

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(18)'s product under. */
typealias FirebaseTracker = profile.PreferenceGateway
