package app.wrapper

import org.json.JSONObject

/**
 * A JSON object as the ad SDK's messaging passes it around (AdColony's JSON wrapper): reads that
 * find nothing give an empty object instead of null, and writes go through util.MathUtil under the
 * object's monitor.
 */
class JsonDict(@JvmField val json: JSONObject) {
    constructor() : this(JSONObject())

    /** The object under [key]; a missing or non-object value gives a new empty one. */
    fun optObject(key: String): JsonDict = synchronized(json) {
        JsonDict(json.optJSONObject(key) ?: JSONObject())
    }

    override fun toString(): String = synchronized(json) { json.toString() }
}
