package errors

/** Throwing helpers kept out of line, as Compose UI does. */
object InlineErrors {
    @JvmStatic
    fun throwIllegalState(message: String) {
        throw IllegalStateException(message)
    }
}
