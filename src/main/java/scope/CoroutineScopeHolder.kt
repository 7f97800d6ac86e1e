package scope

/** kotlinx.coroutines' CoroutineScope, as the decompiled coroutine bodies name it. */
typealias CoroutineScopeHolder = kotlinx.coroutines.CoroutineScope
