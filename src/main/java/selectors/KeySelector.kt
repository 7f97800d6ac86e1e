package selectors

/** The key of a lazy list item taken from the item itself, under the name the passport list uses; see [keys.ItemKeySelector]. */
typealias KeySelector = keys.ItemKeySelector
