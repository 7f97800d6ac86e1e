package preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferences
import kotlin.coroutines.Continuation

/** Records that the super-erase tip has been shown. */
class InitPreferencesSuspend(completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        AppPreferences.markTipShown(preferences)
    }
}
