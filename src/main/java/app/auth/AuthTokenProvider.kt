package app.auth

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(0)'s product under. */
typealias AuthTokenProvider = Hd.a_2
