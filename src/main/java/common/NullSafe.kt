package common

/** Null-safe checks of optional values. */
object NullSafe {
    /** True only for a non-null true. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
