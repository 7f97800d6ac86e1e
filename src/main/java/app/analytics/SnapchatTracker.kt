package app.analytics

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(19)'s product under. */
typealias SnapchatTracker = profile.ScopeHolder
