package bools

/** Null-safe boolean reads. */
object Booleans {
    /** [value], with null read as false. */
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true
}
