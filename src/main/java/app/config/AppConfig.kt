package app.config

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(10)'s product under. */
typealias AppConfig = analytics.AnalyticsTracker
