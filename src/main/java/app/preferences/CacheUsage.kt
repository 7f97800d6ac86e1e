package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One daily counter of the preferences store as a flow; an unset counter reads 0. [kind] 1 is a
 * usage counter and 0 a save counter.
 */
class CacheUsage(
    val source: Flow<Preferences>,
    val key: Preferences.Key<Int>,
    val kind: Int,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.map { preferences -> preferences[key] ?: 0 }.collect(collector)
    }
}
