// Stands in for the Facebook SDK's ModelManager threshold parsing (under the name the code uses); not served by any registry.
package models

import org.json.JSONArray

/** Reads a model's thresholds. */
object ThresholdReader {
    /** The numbers of [array] as floats; null when an entry is not a number. */
    @JvmStatic
    fun parseThresholds(array: JSONArray?): FloatArray? {
        if (array == null) return null
        return try {
            FloatArray(array.length()) { array.getString(it).toFloat() }
        } catch (e: Exception) {
            null
        }
    }
}
