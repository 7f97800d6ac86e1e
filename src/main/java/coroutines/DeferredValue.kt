package coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** A deferred result of any type, under the name callers use. */
typealias DeferredValue = Deferred<Any?>

/** The value of a deferred that has completed (Deferred.getCompleted). */
@OptIn(ExperimentalCoroutinesApi::class)
fun Deferred<*>.completedValue(): Any? = getCompleted()
