package messaging

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import org.json.JSONArray
import org.json.JSONException

/**
 * The notification fields of a push message's [data]. Keys are read as given ("gcm.n.title"),
 * falling back to their older "gcm.notification." spelling.
 */
class MessageParams(@JvmField val data: Bundle) {

    fun getString(key: String): String? =
        data.getString(key) ?: data.getString(key.replace("gcm.n.", "gcm.notification."))

    /** "1" and "true" (any case) are true; everything else, absent keys included, is false. */
    fun getBoolean(key: String): Boolean {
        val value = getString(key) ?: return false
        return value == "1" || value.toBoolean()
    }

    /** The integer value, or null when absent or not a number. */
    fun getInteger(key: String): Int? {
        val value = getString(key) ?: return null
        return value.toIntOrNull().also { if (it == null) warnInvalid(key) }
    }

    /** The JSON array value, or null when absent or malformed. */
    fun getJSONArray(key: String): JSONArray? {
        val value = getString(key) ?: return null
        return try {
            JSONArray(value)
        } catch (e: JSONException) {
            warnInvalid(key)
            null
        }
    }

    /** The text of [key], or the string resource named by its "_loc_key" companion key. */
    fun getLocalizedString(packageName: String, resources: Resources, key: String): String? {
        getString(key)?.let { return it }
        val resName = getString(key + "_loc_key") ?: return null
        val id = resources.getIdentifier(resName, "string", packageName)
        return if (id == 0) null else resources.getString(id)
    }

    /** The message's analytics fields (keys starting with "google.c.a." and the sender). */
    fun analyticsBundle(): Bundle {
        val bundle = Bundle()
        for (key in data.keySet()) {
            if (key.startsWith("google.c.a.") || key == "from") {
                bundle.putString(key, data.getString(key))
            }
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun warnInvalid(key: String) {
            Log.w("NotificationParams", "Couldn't parse value of $key into the expected type")
        }
    }
}
