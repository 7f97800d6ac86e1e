package app.dispatch

/** Koin's scope, under the name the dispatching lambdas and the DI definitions use. */
typealias Scope = org.koin.core.scope.Scope
