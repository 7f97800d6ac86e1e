// Stands in for Firebase In-App Messaging's TestDeviceHelper (under the name the code uses); not served by any registry.
package d9

import android.content.SharedPreferences

/** Whether this install is fresh or a test device, counted over campaign fetches and kept in preferences. */
class CampaignState(sharedPreferences: SharedPreferences) {
    val prefs = Prefs(sharedPreferences)
    var isTestDevice: Boolean = prefs.getBoolean("test_device", false)
    var isFreshInstall: Boolean = prefs.getBoolean("fresh_install", true)
    var fetchCount: Int = 0

    /** Boolean preferences of In-App Messaging. */
    class Prefs(private val sharedPreferences: SharedPreferences) {
        fun getBoolean(key: String, default: Boolean): Boolean = sharedPreferences.getBoolean(key, default)

        fun putBoolean(key: String, value: Boolean) {
            sharedPreferences.edit().putBoolean(key, value).apply()
        }
    }
}
