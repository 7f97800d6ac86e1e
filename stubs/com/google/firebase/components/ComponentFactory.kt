// Stand-in for com.google.firebase.components.ComponentFactory (firebase-components): builds one component
// from the container.
package com.google.firebase.components

/** Creates the component from the dependencies in [container]. */
fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T
}
