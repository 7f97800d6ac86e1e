package strings

/** String concatenation helpers the shrinker outlined from string templates. */
object Concat {
    /** first followed by second. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** first, second and third in a row. */
    @JvmStatic
    fun concat(first: String, second: String, third: String): String = first + second + third
}
