// Stand-in for com.google.firebase.components.Qualified (firebase-components): a component type under a
// qualifier annotation (e.g. the @Background Executor).
package com.google.firebase.components

/** The key of [qualifiedType] registered under the [qualifier] annotation; equal keys name one component. */
data class Qualified<T>(val qualifier: Class<out Annotation>, val qualifiedType: Class<T>)
