package Ad

/** Koin's scope registry (holds the root scope). */
typealias ScopeTable = org.koin.core.registry.ScopeRegistry
