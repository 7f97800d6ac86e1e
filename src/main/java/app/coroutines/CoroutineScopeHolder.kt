package app.coroutines

/** kotlinx.coroutines' CoroutineScope, under the name some files import. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
