// Stands in for the Facebook SDK's AppEventsLogger.getAnonymousAppDeviceGUID (under the name the code uses); not served by any registry.
package identity

import android.content.Context
import java.util.UUID

/** The anonymous per-install device id used to tag app events. */
object LazyFactory {
    private const val PREFS = "com.facebook.sdk.appEventPreferences"
    private const val KEY = "anonymousAppDeviceGUID"

    /** Reads the stored id, or makes ("XZ" + a random UUID) and stores a new one. */
    @JvmStatic
    @Synchronized
    fun fromContext(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: ("XZ" + UUID.randomUUID()).also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
