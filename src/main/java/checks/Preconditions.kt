package checks

/** Argument checks kept out of line, as Compose's foundation layouts do (InlineClassHelper). */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    /** The same check under the name other callers use. */
    @JvmStatic
    fun illegalArgument(message: String) = throwIllegalArgument(message)
}
