package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(13)'s product under. */
typealias BillingRepository = app.billing.ImageUtils
