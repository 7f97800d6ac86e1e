/*
 * Runs the body of a flow builder as a hand-written suspend state machine: invoke builds a fresh
 * CollectContinuation holding the FlowCollector, then invokeSuspend fetches a value through
 * EditorViewModel.premiumFlow and emits it. The label field records the resume point (0 at start,
 * 1 after the fetch, 2 after the emit), and collector carries the FlowCollector across the first
 * suspension.
 */
package app.editor

import coroutines.SuspendLambdaBase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import results.ResultChecks

// Emits the single value produced by the owner into the collecting flow.
public class CollectContinuation(val owner: EditorViewModel, completion: Continuation<Unit>?) : SuspendLambdaBase(2, completion), Function2<FlowCollector<Any?>, Continuation<Unit>, Any?> {

    var label: Int = 0
    var collector: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val create = CollectContinuation(owner, completion as Continuation<Unit>)
        create.collector = value
        return create
    }

    /**
     * Each call builds a new instance, so separate collections keep their own label and collector.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coll: FlowCollector<Any?>
        val suspendedMarker = COROUTINE_SUSPENDED
        var value = result
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val flowCollector = collector as FlowCollector<Any?>
                coll = flowCollector
                collector = flowCollector
                label = 1
                value = EditorViewModel.premiumFlow(owner, this)
                if (value === suspendedMarker) {
                    return suspendedMarker
                }
            }
            1 -> {
                coll = collector as FlowCollector<Any?>
                ResultChecks.throwOnFailure(value)
            }
            2 -> {
                ResultChecks.throwOnFailure(value)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Cleared before emitting because coll now holds the collector; with label 2, the next
        // resume only rethrows a failure from emit or finishes.
        collector = null
        label = 2
        val emitted = value
        val emitCall: suspend () -> Unit = { coll.emit(emitted) }
        // Passing this as the completion makes a suspended emit resume invokeSuspend at label 2.
        if (emitCall.startCoroutineUninterceptedOrReturn(this) === suspendedMarker) {
            return suspendedMarker
        }
        return Unit
    }
}
