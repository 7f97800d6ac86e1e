package app.filter

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(8)'s product under. */
typealias FilterViewModel = Le.SubscriptionViewModel
