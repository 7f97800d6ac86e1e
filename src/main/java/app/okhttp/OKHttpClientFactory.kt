package app.okhttp

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(29)'s product under. */
typealias OKHttpClientFactory = com.google.gson.Gson
