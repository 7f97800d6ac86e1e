package app.editor.bindings

/**
 * A list of the most recent items that holds at most [maxItems]: adding past that drops the
 * oldest ones (from the front).
 */
class RecentItemList<T>(val maxItems: Int) : AbstractMutableList<T>() {
    private val items = ArrayList<T>()

    override val size: Int
        get() = items.size

    override fun get(index: Int): T = items[index]

    override fun set(index: Int, element: T): T = items.set(index, element)

    override fun removeAt(index: Int): T = items.removeAt(index)

    override fun add(index: Int, element: T) {
        items.add(index, element)
        while (items.size > maxItems) {
            items.removeAt(0)
        }
    }
}
