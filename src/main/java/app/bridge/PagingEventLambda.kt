/*
 * Holds three suspend lambda bodies that each take three parameters, selected by kind. invoke
 * copies its arguments into input and extra on a fresh instance and starts invokeSuspend. Kind 0
 * reduces two ScopedPagingData values: it cancels the older value's job and keeps the newer one.
 * Kind 1 runs a captured SuspendAction on the HolderState inside a TaggedHolder. Kind 2 turns a
 * caught Throwable into an ErrorResult and emits it to the collector.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge

import coroutines.SuspendLambdaBase
import flow.FlowCollector
import helpers.SuspendAction
import holders.TaggedHolder
import jobs.CancellableJob
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import app.billing.ErrorResult
import util.CoroutineUtils
import viewstate.HolderState

class PagingEventLambda : SuspendLambdaBase, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Resume point: 0 is the first run and 1 is after suspension. Any other value throws.
     */
    @JvmField var label = 0
    @JvmField val kind: Int
    /**
     * Previous data (kind 0), the TaggedHolder (kind 1) or the collector (kind 2).
     */
    @JvmField var input: Any? = null
    /**
     * Current data (kind 0), the SuspendAction (kind 1) or the caught Throwable (kind 2).
     */
    @JvmField var extra: Any? = null

    constructor(arity: Int, continuation: Continuation<Any?>?, kind: Int) : super(arity, continuation) {
        this.kind = kind
    }

    /**
     * Kind 1 carries its holder and action from construction, so invoke for that kind ignores its
     * first two arguments.
     */
    constructor(holder: TaggedHolder, action: SuspendAction, continuation: Continuation<Any?>?) : super(3, continuation) {
        kind = 1
        input = holder
        extra = action
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = first as ScopedPagingData
                val current = second as ScopedPagingData
                val continuation = third as Continuation<Any?>
                val lambda = PagingEventLambda(3, continuation, 0)
                lambda.input = previous
                lambda.extra = current
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val continuation = third as Continuation<Any?>
                val action = this.extra as SuspendAction
                return PagingEventLambda(input as TaggedHolder, action, continuation).invokeSuspend(Unit)
            }
            else -> {
                val collector = first as FlowCollector<Any?>
                val error = second as Throwable
                val continuation = third as Continuation<Any?>
                val lambda = PagingEventLambda(3, continuation, 2)
                lambda.input = collector
                lambda.extra = error
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (kind) {
            0 -> {
                // result starts as COROUTINE_SUSPENDED and only changes below.
                var result: Any? = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result = this.input as ScopedPagingData
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val previous = this.input as ScopedPagingData
                    // input now holds the newer data, which is what a resume at label 1 returns.
                    this.input = extra as ScopedPagingData
                    val current = this.input
                    this.label = 1
                    // The previous data's job is cancelled once newer data replaces it.
                    (previous.pagingData.job as CancellableJob).cancel(null)
                    // result still holds COROUTINE_SUSPENDED here, not Unit, so the newer data is
                    // always returned and this body never suspends on its first run.
                    if (Unit != result) {
                        result = current
                    }
                }
                return result
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    // The holder's value must be a HolderState, or the cast throws before the
                    // action runs.
                    val state = (this.input as TaggedHolder).value as HolderState
                    this.label = 1
                    if ((extra as SuspendAction).invoke(state, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineUtils.throwOnFailure(o)
                } else {
                    CoroutineUtils.throwOnFailure(o)
                    val collector = this.input as FlowCollector<Any?>
                    val msg = (extra as Throwable).message
                    // A Throwable with a null message produces an ErrorResult with an empty text.
                    val text = msg ?: ""
                    val result = ErrorResult(text, false)
                    // The collector reference is dropped before emit, since a resume only needs to
                    // return Unit.
                    this.input = null
                    this.label = 1
                    if (collector.emit(result, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
