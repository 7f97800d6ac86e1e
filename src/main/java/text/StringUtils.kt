package text

/** Kotlin's string checks (StringsKt), under the name their callers use. */
object StringUtils {
    /** CharSequence.isBlank: empty or only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** CharSequence.contains(other, ignoreCase). */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
