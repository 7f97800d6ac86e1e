package app.adjust

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(10)'s product under. */
typealias AdjustViewModel = account.AccountViewModel
