/*
 * Adapts a source into a Flow by wrapping the downstream collector in a TransformingCollector
 * chosen by kind, so this class picks the source type and TransformingCollector does the per-value
 * work. Kinds 0, 1, 2 and 3 map to collector kinds 0, 9, 11 and 12; any other kind hands an array
 * of flows and a transform to a combining block run in a scope built from the caller's
 * continuation.
 */
package app.editor

import app.preferences.CacheUsage
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Flow shared by several operators. [kind] selects how [source] is collected;
 * [extra] holds the value that behaviour needs.
 */
class FlowAdapter(val kind: Int, val source: Any?, val extra: Any?) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val limitCollector = TransformingCollector(0, collector, extra as String)
                (source as CacheUsage).collect(limitCollector)
            }

            1 -> {
                // The secondary constructor takes the kind last, so extra becomes the predicate
                // payload and 9 the kind.
                val whileCollector = TransformingCollector(extra as I3.h_2, collector, 9)
                try {
                    (source as SharedFlow<Any?>).collect(whileCollector)
                } catch (e: sc.a_2) {
                    // Only the abort raised by this collector ends the flow quietly
                    if (e.a != whileCollector) {
                        // An abort carrying any other collector belongs to an enclosing collection
                        // and is rethrown to reach it.
                        throw e
                    }
                }
            }

            2 -> {
                val filterCollector = TransformingCollector(11, collector, extra as KClass<*>)
                (source as StateFlow<Any?>).collect(filterCollector)
            }

            3 -> {
                val eachCollector = TransformingCollector(12, collector, extra)
                (source as Flow<Any?>).collect(eachCollector)
            }

            else -> {
                // Combines the source flows inside a dedicated flow scope
                val transform = I3.r_2(5, null, extra as ReauthAndSyncContinuation)
                val flows = source as Array<Flow<*>>
                val block = sc.t_2(flows, transform, collector, null)
                // Suspends until the combining block finishes, or returns at once if it completes
                // without suspending.
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val scope = sc.v_2(continuation, continuation.context)
                    A8.j0_2.v(scope, scope, block)
                }
            }
        }
    }
}
