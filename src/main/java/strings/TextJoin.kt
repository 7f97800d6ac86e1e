package strings

/** Joins URL parts (see [Concat]). */
object TextJoin {
    /** [first] followed by [second]. */
    fun join(first: String, second: String): String = Concat.concat(first, second)
}
