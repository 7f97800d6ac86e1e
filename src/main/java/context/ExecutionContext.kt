package context

/** Kotlin's CoroutineContext, under the name its callers use. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
