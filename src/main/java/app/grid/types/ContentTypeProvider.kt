package app.grid.types

/**
 * Content-type lookup for lazy list and grid items: kind 7 answers the element at the index of
 * the list in [items]; other kinds have no content type.
 */
class ContentTypeProvider(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = if (kind == 7) items[index] else null
}
