package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * DataStore edit that stores whether the active web subscription came from AppSumo. The second
 * argument is the unused continuation slot of the compiled lambda this stands for.
 */
class SetSubscriptionFlagsBlock(
    private val isAppsumoActive: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[AppPreferences.appsumoActiveSubscriptionKey] = isAppsumoActive
    }
}
