package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(7)'s product under. */
typealias PurchaseRepository = app.billing.BillingManager
