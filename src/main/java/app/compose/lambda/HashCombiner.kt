package app.compose.lambda

import androidx.compose.runtime.Composer

/** String-building helpers the shrinker outlined from string templates. */
object HashCombiner {
    /** The four parts one after another. */
    @JvmStatic
    fun join(first: String, second: String, third: String, fourth: String): String = first + second + third + fourth

    /** One step of a data class's hashCode: ([hash] plus [value]'s hash) times [multiplier]. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: String): Int = (hash + value.hashCode()) * multiplier

    /** The end of a data class's toString: [value] and [suffix] appended to [builder]. */
    @JvmStatic
    fun appendAndBuild(value: Int, suffix: String, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** body between prefix and suffix. */
    @JvmStatic
    fun surround(prefix: String, body: String, suffix: String): String = prefix + body + suffix

    /**
     * Closes the current group (a node when [isNode], else a replace group), opens the replace group [key] and
     * returns its first remembered slot: the step the shrinker outlined between two `remember` blocks.
     */
    @JvmStatic
    fun nextSlot(key: Int, composer: Composer, isNode: Boolean): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
