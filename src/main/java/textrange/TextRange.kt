package textrange

/** A text range packed in a Long (start in the high 32 bits, end in the low ones), as selection updates answer it. */
object TextRange {
    /** Whether the packed [range] is collapsed (start equals end: a cursor, not a selection). */
    @JvmStatic
    fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
}
