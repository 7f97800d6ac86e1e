/*
 * Turns one of several source types into a single Flow, with the integer kind choosing how the
 * source is collected. Kinds 0 to 3 hand the downstream collector to the source's own collect,
 * wrapped in a SwitchFlowCollector with a fixed number per kind. Kind 4 emits an array's elements,
 * and kind 5 emits the source itself once. Any other kind runs a FlowBlock in its own coroutine.
 */
package app.bridge

import app.editor.EditorFlow
import app.editor.SwitchFlowCollector
import app.util.AppContextHolder
import flow.EditorStateFlow
import flow.FlowBlock
import flow.FlowWrapper
import flow.MutableState
import flow.internal.FlowScopeCoroutine
import flow.internal.ScopedCollectBlock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FlowSource(
    private val source: Any,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            // The source must match the kind, or the unchecked cast throws ClassCastException when
            // collection starts.
            0 -> (source as FlowWrapper<Any?>).collect(SwitchFlowCollector(collector, 1))
            1 -> (source as EditorStateFlow<Any?>).collect(SwitchFlowCollector(collector, 4))
            2 -> (source as MutableState<Any?>).collect(SwitchFlowCollector(collector, 5))
            3 -> (source as EditorFlow).collect(SwitchFlowCollector(collector, 11))
            // Elements go out in array order, and an empty array completes without emitting.
            4 -> for (item in (source as Array<Any?>)) {
                collector.emit(item)
            }
            5 -> collector.emit(source)
            // Runs the block inside its own scope coroutine, started undispatched
            else -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                val coroutine = FlowScopeCoroutine(continuation, continuation.context)
                // The lambda's result becomes collect's result, so collect finishes at once unless
                // the suspended marker is returned, in which case it resumes through continuation
                // later.
                AppContextHolder.startUndispatched(
                    coroutine,
                    coroutine,
                    ScopedCollectBlock(source as FlowBlock, collector, null),
                )
            }
        }
    }
}
