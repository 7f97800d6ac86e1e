package common

/** The status a screen starts in, before any work has been done. */
object DefaultValueHolder {
    /** This default status. */
    @JvmStatic
    val DEFAULT: DefaultValueHolder get() = this
}
