package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.coroutines.Continuation

/** The time (ms) the daily usage and save counters were last reset. */
val lastCounterResetKey = longPreferencesKey("last_daily_counter_reset_time")

/** Stores [time] as the last counter reset (a DataStore edit). */
class SaveResetTimeLambda(private val time: Long, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[lastCounterResetKey] = time
    }
}

/** The stored value [kind] names (0: the last counter reset time), null while none is stored. */
class PreferenceValueFlow(
    private val data: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>,
    private val kind: Int,
) : kotlinx.coroutines.flow.Flow<Long?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Long?>) {
        data.collect { collector.emit(it[lastCounterResetKey]) }
    }
}

/** Resets the daily usage and save counters in a DataStore edit (kind 2), as [resetDailyUsageCounters] does. */
class ResetDailyCountersCoroutine(private val kind: Int, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.asMap().keys.forEach { key ->
            if (key.name.startsWith("daily_usage_counter") || key.name.startsWith("daily_save_counter")) {
                preferences[androidx.datastore.preferences.core.intPreferencesKey(key.name)] = 0
            }
        }
    }
}
