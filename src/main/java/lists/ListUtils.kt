package lists

/** List helpers. */
object ListUtils {
    /** The last element, or null for an empty list. */
    @JvmStatic
    fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
