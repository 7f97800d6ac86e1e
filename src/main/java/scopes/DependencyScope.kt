package scopes

/**
 * Stately's ConcurrentMutableMap (the synchronized map Koin keeps its registries in), under the
 * name callers use.
 */
typealias DependencyScope = co.touchlab.stately.collections.ConcurrentMutableMap<*, *>
