package app.colorize

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(26)'s product under. */
typealias ColorizeViewModel = app.remove.premium.SubscriptionViewModel
