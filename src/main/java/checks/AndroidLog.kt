package checks

/** The failures the collection helpers raise. */
object AndroidLog {
    /** Throws UnsupportedOperationException with [message] (an operation the input does not allow). */
    @JvmStatic
    fun raise(message: String): Nothing = throw UnsupportedOperationException(message)
}
