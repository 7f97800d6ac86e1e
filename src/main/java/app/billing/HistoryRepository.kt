package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(11)'s product under. */
typealias HistoryRepository = billing.UsageTracker
