package app.network

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(19)'s product under. */
typealias TraceInterceptor = logging.LoggingEventListenerFactory
