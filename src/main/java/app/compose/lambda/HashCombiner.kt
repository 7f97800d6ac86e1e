package app.compose.lambda

/** String-building helpers the shrinker outlined from string templates. */
object HashCombiner {
    /** The four parts one after another. */
    @JvmStatic
    fun join(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

    /** body between prefix and suffix. */
    @JvmStatic
    fun surround(prefix: String, body: String, suffix: String): String = prefix + body + suffix
}
