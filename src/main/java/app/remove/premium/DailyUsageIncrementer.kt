/*
 * Raises a feature's usage count in the app DataStore by one: the current count is read once, with
 * 0 when none is stored, and the next value is written under a key built from the feature key.
 */
package app.remove.premium

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.datastore.dataStore
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.firstOrNull
import ixvelio.app.remove.IxveLioApplication

suspend fun DailyUsageIncrementer(
    featureKey: String
) {
    val currentUsage =
        AppPreferences.dailyUsageCounter(featureKey).firstOrNull() ?: 0
    val key = intPreferencesKey("daily_usage_counter_$featureKey")
    IxveLioApplication.instance.dataStore.edit { it[key] = currentUsage + 1 }
}
