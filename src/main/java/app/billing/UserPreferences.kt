package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(6)'s product under. */
typealias UserPreferences = app.billing.SettingsRepository
