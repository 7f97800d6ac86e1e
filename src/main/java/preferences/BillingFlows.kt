package preferences

import androidx.datastore.preferences.core.Preferences
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether the stored subscription is active, as it changes; a missing entry means unpaid. */
fun Flow<Preferences>.billingSupportedFlow(): Flow<Boolean> =
    map { it[AppPreferences.hasActiveSubscriptionKey] ?: false }.distinctUntilChanged()
