package app.di

/*
 * The names the module declarations (app/ads/ModuleDefinitions.kt) give the definition grab-bags:
 * each is one of the dispatching classes of this package, picked by matching the kinds the
 * declarations register against the kinds each class builds.
 */

/** The core singletons and a few view models (server clock, Retrofit, database, repositories). */
typealias CoreDefinitions = DefinitionDispatcher

/** The screen view models built from the scope with a SavedStateHandle. */
typealias ScreenDefinitions = ModuleDefinitions

/** The per-feature view models (sky wizard, pickers, background generation...). */
typealias ViewModelDefinitions = ModuleDefinition

/** The remaining two-argument definitions (splash and brush view models). */
typealias FeatureDefinitions = DefinitionFunction
