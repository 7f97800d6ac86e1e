package codec

/**
 * Scores a candidate for sorting, higher first: media3's MediaCodecUtil.ScoreProvider, which media3
 * keeps package-private.
 */
fun interface ScoreProvider {
    fun getScore(value: Any?): Int
}
