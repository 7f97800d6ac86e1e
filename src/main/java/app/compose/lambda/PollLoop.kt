/*
 * Turns a FactoryLambda into a sequence generator. Each step calls owner.invoke() and yields the
 * result through the YieldScope, and the sequence ends at the first null. With a kind-0 owner, for
 * example, this yields queued drag events until the channel has none left. collector keeps the
 * scope across suspensions, and lastResult keeps the most recently yielded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import sequences.YieldScope

internal class PollLoop(
    private val owner: FactoryLambda,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<YieldScope, Continuation<Unit>, Any?> {
    private var label: Int = 0
    private var collector: Any? = null
    private var lastResult: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = PollLoop(owner, completion as Continuation<Any?>)
        continuation.collector = value
        return continuation
    }

    override fun invoke(scope: YieldScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as PollLoop).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope: YieldScope
        when (label) {
            0 -> {
                result.throwOnFailure()
                scope = collector as YieldScope
            }
            // This is the resume after a yield: the consumer has asked for another element, so the
            // owner is called again below.
            1 -> {
                val previous = lastResult
                scope = collector as YieldScope
                result.throwOnFailure()
                if (previous == null) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Yield the owner's next value; the sequence ends once it returns null
        val next = owner.invoke()
        if (next != null) {
            collector = scope
            lastResult = next
            label = 1
            // Suspension always follows a yield, and the sequence's iterator resumes this
            // continuation when the next element is requested.
            scope.yieldValue(this, next)
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
