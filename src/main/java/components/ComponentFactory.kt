package components

/** Firebase's component factory, building untyped components, under the name the executor factories implement. */
typealias ComponentFactory = com.google.firebase.components.ComponentFactory<Any>
