package components

/** Firebase's component container under the name the executor factories import. */
typealias ComponentContainer = com.google.firebase.components.ComponentContainer
