@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package continuations

/** Kotlin's base coroutine frame, which can create a new frame of the same body (create). */
typealias ContinuationCreator = kotlin.coroutines.jvm.internal.BaseContinuationImpl

/** Kotlin's coroutine frame with a context, which can be intercepted. */
typealias ContinuationImpl = kotlin.coroutines.jvm.internal.ContinuationImpl
