package strings.keys

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name.
 */
object LayoutKeys {
    const val idColumn = "idColumn"
}
