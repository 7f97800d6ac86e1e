/*
 * In one edit, zeroes every stored counter whose key starts with daily_usage_counter or
 * daily_save_counter. For example, daily_save_counter_erase=3 becomes 0, and the key stays stored.
 */
package app.preferences

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import ixvelio.app.remove.IxveLioApplication

/**
 * Reset daily usage and save counters
 */
suspend fun resetDailyUsageCounters() {
  IxveLioApplication.instance.dataStore.edit { preferences ->
    preferences.asMap().keys.forEach { key ->
      val baseName = key.name
      if (baseName.startsWith("daily_usage_counter") || baseName.startsWith("daily_save_counter")) {
        preferences[intPreferencesKey(baseName)] = 0
      }
    }
  }
}
