package app.account

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(1)'s product under. */
typealias AccountManager = Gd.X_2
