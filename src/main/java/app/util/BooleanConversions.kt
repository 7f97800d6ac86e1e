package app.util

/** Kotlin's unboxing of a nullable Boolean as the compiled code calls it: null counts as false. */
object BooleanConversions {
    @JvmStatic
    fun unbox(value: Boolean?): Boolean = value == true
}
