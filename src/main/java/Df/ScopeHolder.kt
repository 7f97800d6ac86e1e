package Df

/** The home templates repository under the package name some callers use. */
typealias ScopeHolder = repository.ScopeHolder
