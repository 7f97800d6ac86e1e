package checks

/** Throw helpers of the compiled code. */
object Failures {

    /** Throws IllegalArgumentException with [message]. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
