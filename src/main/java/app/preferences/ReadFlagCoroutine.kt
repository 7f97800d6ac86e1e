package app.preferences

import kotlinx.coroutines.flow.first
import ixvelio.app.remove.IxveLioApplication

/**
 * Read flag from preferences
 */
suspend fun readFlag(): Boolean {
  // Collect the first emitted value from the preferences flow
  val preferences = IxveLioApplication.instance.dataStore.data.first()
  // The key is absent until something writes it; absence reads as false.
  val currentFlag = preferences[AppPreferences.flagKey]

  return currentFlag ?: false
}
