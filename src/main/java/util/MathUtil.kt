package util

import app.wrapper.JsonDict
import org.json.JSONException

/** Writes into the ad SDK's JSON messages (AdColony's JSON helpers); each write holds the object's monitor. */
object MathUtil {
    /** Puts [value] under [key]; false when the JSON object rejects it. */
    @JvmStatic
    fun putString(dict: JsonDict, key: String, value: String?): Boolean = try {
        synchronized(dict.json) { dict.json.put(key, value) }
        true
    } catch (e: JSONException) {
        false
    }
}
