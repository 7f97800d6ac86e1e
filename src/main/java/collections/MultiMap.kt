package collections

import scatter.MutableKeyMap

/**
 * A map from a key to every value added under it (Compose's internal MultiValueMap), kept as a
 * mutable list per key in [map].
 */
class MultiMap(val map: MutableKeyMap) {
    companion object {
        /** Adds [value] to the values of [key] in [map]. */
        @JvmStatic
        fun add(map: MutableKeyMap, key: Any, value: Any) {
            @Suppress("UNCHECKED_CAST")
            (map.getOrPut(key) { mutableListOf<Any>() } as MutableList<Any>).add(value)
        }
    }
}
