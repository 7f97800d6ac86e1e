package app.lifecycle

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(18)'s product under. */
typealias TraceActivityLifecycleObserver = requests.ImageRequestCache
