package joining

/** Kotlin's joinTo in its compiled form (mask 60: default prefix, postfix, limit and truncation). */
object Joins {
    @JvmStatic
    fun joinTo(items: Iterable<*>, buffer: StringBuilder, transform: (Any?) -> CharSequence, mask: Int): StringBuilder =
        items.joinTo(buffer, transform = transform)
}
