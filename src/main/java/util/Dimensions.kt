package util

/** Screen dimension conversions. */
object Dimensions {
    /** [dp] in pixels on this device. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)
}
