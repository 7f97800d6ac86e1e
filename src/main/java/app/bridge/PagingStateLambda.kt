/*
 * Wraps a two-parameter suspend block so that each run with a ChannelScopeWrapper first registers
 * a CompletionCallback for that channel on the scope job, then runs the block with the same
 * channel. create builds a new instance with the same scope and block and stores the channel in
 * value. invoke always goes through create before starting invokeSuspend, so each run has its own
 * label. Label 1 marks the resume after the block suspended.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge

import coroutines.SuspendLambdaBase
import helpers.CompletionCallback
import jobs.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import util.CoroutineUtils

class PagingStateLambda : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    @JvmField var label = 0
    @JvmField var value: Any? = null
    @JvmField val scope: Job
    @JvmField val block: SuspendLambdaBase

    constructor(scope: Job, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.scope = scope
        this.block = block as SuspendLambdaBase
    }

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        val lambda = PagingStateLambda(scope, block as Function2<Any?, Any?, Any?>, continuation)
        lambda.value = value
        return lambda
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        // The first argument must be a ChannelScopeWrapper, or the cast throws before anything is
        // registered.
        return (create(first as ChannelScopeWrapper, second as Continuation<Any?>) as PagingStateLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            CoroutineUtils.throwOnFailure(o)
        } else {
            CoroutineUtils.throwOnFailure(o)
            val channel = this.value as ChannelScopeWrapper
            val callback = CompletionCallback(channel, 18)
            // The callback is registered before the block starts, so it is attached to the scope
            // job whether or not the block suspends or fails.
            scope.invokeOnCompletion(callback)
            this.label = 1
            if ((block as Function2<Any?, Any?, Any?>).invoke(channel, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
