package util

/** Display-unit conversions on the system display metrics. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)
}
