package containers

/** The container a Firebase component factory is handed (the restricted container over its declared dependencies). */
typealias ScopedComponentContainer = com.google.firebase.components.ComponentContainer
