package shape

/** Dp values as Java callers pass them: the dp as a float. */
object DpFactory {
    @JvmStatic
    fun dp(value: Int): Float = value.toFloat()
}
