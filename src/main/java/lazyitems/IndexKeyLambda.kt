package lazyitems

/**
 * The per-index key of a lazy list built from [items], as LazyListScope.items(items, key) hands it
 * on: the key [keySelector] gives the item at that index. [kind] names the list it was made for.
 */
class IndexKeyLambda(
    @JvmField val kind: Int,
    @JvmField val keySelector: (Any?) -> Any,
    @JvmField val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keySelector(items[index])
}
