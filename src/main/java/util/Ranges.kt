package util

/** media3's clamping helpers (Util.constrainValue) under the name callers use. */
object Ranges {
    /** [value] clamped to [min]..[max]. */
    @JvmStatic
    fun constrain(value: Long, min: Long, max: Long): Long = androidx.media3.common.util.Util.constrainValue(value, min, max)
}
