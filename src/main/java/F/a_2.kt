package F

/** Compose's inline-class helpers under their obfuscated holder (InlineClassHelperKt). */
object a_2 {
    /** throwIllegalArgumentException(message). */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
