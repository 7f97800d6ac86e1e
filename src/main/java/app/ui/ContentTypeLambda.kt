package app.ui

/**
 * The per-index content type of a lazy list built from [items], as LazyListScope.items(items) hands
 * it on with the default content type: null for every item, so all items share one type. [kind]
 * names the list it was made for.
 */
class ContentTypeLambda(@JvmField val items: List<*>, @JvmField val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
