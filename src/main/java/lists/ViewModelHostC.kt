package lists

/** A screen that shows a list; its list observer hands it each new list through [updateItems]. */
interface ViewModelHostC {
    fun updateItems(items: List<*>)
}
