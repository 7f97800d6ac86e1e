package textmodel

/** A text selection packed into a Long: start in the high, end in the low 32 bits. */
class SelectionRange(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun startOf(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun endOf(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

        /** Whether the selection runs backwards (start after end). */
        @JvmStatic
        fun isReversed(packed: Long): Boolean = startOf(packed) > endOf(packed)

        @JvmStatic
        fun format(packed: Long): String = "TextRange(${startOf(packed)}, ${endOf(packed)})"
    }
}
