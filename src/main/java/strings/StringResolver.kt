package strings

/**
 * Reads an entry of the app's hidden-string tables. The tables in this tree hold each entry under
 * its own name (see e.g. LjRrKAuLjN), so an entry is handed back as it is; nothing is decoded.
 */
object StringResolver {
    @JvmStatic
    fun resolve(entry: String): String = entry
}
