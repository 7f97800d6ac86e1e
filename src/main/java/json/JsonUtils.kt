package json

import org.json.JSONException
import org.json.JSONObject

/** JSON helpers that never throw. */
object JsonUtils {
    /** Puts [value] under [key]; returns false when the value cannot be stored. */
    @JvmStatic
    fun putString(json: JSONObject, key: String, value: String?): Boolean = try {
        json.put(key, value)
        true
    } catch (e: JSONException) {
        false
    }
}
