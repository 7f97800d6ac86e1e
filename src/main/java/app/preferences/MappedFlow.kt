package app.preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow derived from [source], picked by [kind]. Kind 3 skips null values, so collectors see
 * only values that are set.
 */
class MappedFlow<T : Any>(private val source: Flow<T?>, private val kind: Int) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            3 -> source.collect { value -> if (value != null) collector.emit(value) }
            else -> error("Unknown MappedFlow kind $kind")
        }
    }
}
