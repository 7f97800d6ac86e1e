package oc

/** kotlinx.coroutines' CoroutineDispatcher under its shrunk name (its context key casts an element to it). */
typealias z_2 = kotlinx.coroutines.CoroutineDispatcher
