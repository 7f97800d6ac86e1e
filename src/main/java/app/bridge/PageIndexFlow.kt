/*
 * Collects the source in one of two ways, picked by kind. Kind 0 wraps the collector in a
 * MapCollector with offset and hands it to a nested PageIndexFlow. Any other kind wraps it in a
 * CountingCollector and collects a MutableEventFlow instead.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bridge

import flow.CountingCollector
import flow.Flow2
import flow.FlowCollector
import flow.MutableEventFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

class PageIndexFlow(
    @JvmField val source: Flow2<Any?>,
    @JvmField val offset: Int,
    @JvmField val kind: Int
) : Flow2<Any?> {
    override fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val mapped = MapCollector(collector, offset, 0)
                val result = (source as PageIndexFlow).collect(mapped, continuation)
                // A nested result that is not COROUTINE_SUSPENDED is reported as Unit, so the
                // caller only sees completion or suspension.
                return if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            else -> {
                // Each collection gets its own fresh counter, so two collections never share a
                // count.
                val counter = Ref.IntRef()
                val wrapper = CountingCollector(counter, offset, collector)
                (source as MutableEventFlow<Any?>).collect(wrapper, continuation)
                // Collecting this flow never completes normally.
                return COROUTINE_SUSPENDED
            }
        }
    }
}
