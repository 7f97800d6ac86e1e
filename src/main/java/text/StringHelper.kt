package text

/** String building the analytics calls use. */
object StringHelper {

    /** [prefix] followed by [value], e.g. withPrefix(2, "step_") is "step_2". */
    @JvmStatic
    fun withPrefix(value: Int, prefix: String): String = prefix + value
}
