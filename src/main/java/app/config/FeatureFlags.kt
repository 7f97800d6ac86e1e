package app.config

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(9)'s product under. */
typealias FeatureFlags = analytics.DeviceInfoProvider
