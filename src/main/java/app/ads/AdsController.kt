package app.ads

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(10)'s product under. */
typealias AdsController = app.ads.AdsManagerHelper
