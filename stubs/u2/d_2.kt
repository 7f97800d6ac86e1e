// Stand-in for the AdColony SDK's JSON helper, under the name this app's build of the SDK uses.
package u2

import org.json.JSONException
import org.json.JSONObject

/** AdColony JSON helper. */
object d_2 {
    /** Puts a string value; a JSON error leaves the object unchanged. */
    @JvmStatic
    fun j(json: JSONObject, key: String, value: String) {
        try {
            json.put(key, value)
        } catch (e: JSONException) {
            // Same as the SDK helper: the value is not stored.
        }
    }
}
