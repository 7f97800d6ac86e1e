package app.preferences

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.IxveLioApplication

/**
 * Read a mapped value from the preferences data store
 */
suspend fun readUsageCounter(
): Boolean {
  // Collect the first emitted value from the mapped preferences flow
  return IxveLioApplication.instance.dataStore.data
    .map { preferences -> preferences[AppPreferences.hasActiveSubscriptionKey] ?: false }
    .first()
}
