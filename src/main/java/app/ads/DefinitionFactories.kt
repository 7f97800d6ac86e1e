package app.ads

/** The ads, networking and worker definitions the module declarations register, built by kind. */
typealias DefinitionFactories = DefinitionFactory
