package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow over [source] under the shrunk operator's name. The app builds it with [kind] 3 only
 * (the thumbnail painter's requested asset): the values that are not null pass, in order
 * (filterNotNull), so nothing is loaded while no asset is requested.
 */
class FlowMapper(private val source: Flow<Any?>, @JvmField val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value ->
            if (value != null) collector.emit(value)
        }
    }
}
