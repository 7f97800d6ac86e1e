package collection

/** Int values by key, with the key's slot index exposed for reads of [values]. */
class ObjectIntTable {
    private val keys = ArrayList<Any?>()
    private var slots = IntArray(8)

    /** The values, read at the slot index [indexOf] gives. */
    val values: IntArray get() = slots

    fun clear() {
        keys.clear()
    }

    /** The slot of [key], or -1 when absent. */
    fun indexOf(key: Any?): Int = keys.indexOf(key)

    /** Stores [value] for [key]. */
    fun set(value: Int, key: Any?) {
        var index = keys.indexOf(key)
        if (index < 0) {
            keys.add(key)
            index = keys.size - 1
            if (index >= slots.size) slots = slots.copyOf(slots.size * 2)
        }
        slots[index] = value
    }
}
