package format

/** Messages of date-format failures. */
object FormatErrors {
    /** The message for [text] that is malformed at [position]. */
    @JvmStatic
    fun invalidFormat(position: Int, text: String): String {
        val shown = if (text.length <= position + 35) text else text.substring(0, position + 32) + "..."
        return when {
            position <= 0 -> "Invalid format: \"$shown\""
            position >= text.length -> "Invalid format: \"$shown\" is too short"
            else -> "Invalid format: \"$shown\" is malformed at \"${shown.substring(position)}\""
        }
    }
}
