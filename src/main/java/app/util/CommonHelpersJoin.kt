package app.util

/** Helpers of CommonHelpersKt.kt that callers reach through the file's class name. */
object CommonHelpersKt {

    /** [first] and [second] joined by [separator]; a missing part is left out (e.g. no country yet). */
    @JvmStatic
    fun join(first: String?, separator: String, second: String?): String =
        first.orEmpty() + separator + second.orEmpty()
}
