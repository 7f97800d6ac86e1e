// Stand-in for com.google.firebase.components.ComponentContainer (firebase-components): the container a
// Firebase component factory resolves its dependencies from.
package com.google.firebase.components

/** Resolves the component registered under [qualified]. */
interface ComponentContainer {
    fun <T> get(qualified: Qualified<T>): T
}
