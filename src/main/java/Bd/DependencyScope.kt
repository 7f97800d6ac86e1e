package Bd

/** A Koin scope, where definitions are resolved. */
typealias DependencyScope = org.koin.core.scope.Scope
