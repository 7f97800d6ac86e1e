package app.util

/** Null-safe read of a nullable boolean: a null counts as false. */
object Booleans {
    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value ?: false
}
