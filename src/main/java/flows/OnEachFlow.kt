package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that runs [action] on each value of [upstream] before passing it on; [kind] names the call site. */
class OnEachFlow<T>(
    val kind: Int,
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
