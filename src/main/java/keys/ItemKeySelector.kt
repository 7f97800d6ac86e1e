package keys

/**
 * The key of a lazy list item taken from the item itself (a category name is its own key, as
 * names in the list are unique). [kind] names the list it was made for (3: the passport template
 * categories).
 */
class ItemKeySelector(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = requireNotNull(item) { "a lazy list key cannot be null" }
}
