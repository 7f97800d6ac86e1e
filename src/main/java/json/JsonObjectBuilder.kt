/*
 * Collects JSON object entries in a LinkedHashMap, so the JsonObject from build keeps the order in
 * which entries were added.
 */
package json

internal class JsonObjectBuilder(mode: Int) {
    val map: LinkedHashMap<String, JsonElement> = when (mode) {
        1 -> LinkedHashMap()
        else -> LinkedHashMap()
    }

    /**
     * Elements whose e is empty are skipped, and the first element stored under a key stays.
     * Adding two elements whose e[0] is "x" keeps the first one, whereas put replaces the old
     * value and returns it.
     */
    fun a(element: Q2.j_2) {
        val keys = element.e
        if (keys.size > 0) {
            // entries added here are keyed by their first id
            @Suppress("UNCHECKED_CAST")
            val entries = map as MutableMap<Any, Any>
            if (!entries.containsKey(keys[0])) {
                entries[element.e[0]] = element
            }
        }
    }

    fun build(): JsonObject = JsonObject(map)

    fun put(element: JsonElement, key: String): JsonElement? {
        return map.put(key, element)
    }
}
