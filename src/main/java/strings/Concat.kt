package strings

/** String concatenation helpers the shrinker outlined from string templates. */
object Concat {
    /** first followed by second. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** first, second and third in a row. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third

    /** [prefix] followed by [value]. */
    @JvmStatic
    fun withInt(value: Int, prefix: String): String = prefix + value

    /** A builder holding [prefix], [value] and [suffix], for the caller to go on appending. */
    @JvmStatic
    fun builder(prefix: String, value: Long, suffix: String): StringBuilder = StringBuilder().append(prefix).append(value).append(suffix)
}
