package app.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * One boolean setting read from the app's preferences [data]; [kind] picks the setting
 * (1: AppSumo subscription, 2: new pricing flow, 3: active subscription, 4: super erase).
 */
class PreferenceFlow(private val data: Flow<Preferences>, private val kind: Int) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        data.map { preferences ->
            when (kind) {
                1 -> preferences[AppPreferences.appsumoActiveSubscriptionKey] ?: false
                2 -> preferences[AppPreferences.abTestPricingFlowUpNewKey] ?: false
                3 -> preferences[AppPreferences.hasActiveSubscriptionKey] ?: false
                4 -> preferences[AppPreferences.velvaVelEnabledKey] ?: false
                else -> throw IllegalArgumentException("Unknown preference kind $kind")
            }
        }.collect(collector)
    }
}
