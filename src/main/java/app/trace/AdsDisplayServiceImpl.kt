package app.trace

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(24)'s product under. */
typealias AdsDisplayServiceImpl = api.AiSkinApi
