package I3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pickup.InProgressState

/**
 * The filtered flows of the picker's observers (app.bridge.FlowSource kinds 1 and 2, whose
 * filters are app.editor.SwitchFlowCollector kinds 4 and 5): kind 1 passes every pick state but
 * the in-progress one (the picked cell shows that), kind 2 passes only `true`.
 */
class q_2(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            val passes = if (kind == 1) value !is InProgressState else value == true
            if (passes) collector.emit(value)
        }
    }
}
