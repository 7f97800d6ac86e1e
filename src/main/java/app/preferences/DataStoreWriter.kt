package app.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** DataStore edit that stores whether a Play purchase currently makes the user premium. */
class DataStoreWriter(private val isPremium: Boolean) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferences.hasActiveSubscriptionKey] = isPremium
    }
}
