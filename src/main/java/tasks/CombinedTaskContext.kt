@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package tasks

/** The standard library's two-part coroutine context (left context plus one element), as CoroutineContext.plus builds it. */
typealias CombinedTaskContext = kotlin.coroutines.CombinedContext
