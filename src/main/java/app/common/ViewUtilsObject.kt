package app.common

/** The view helpers of ViewUtils.kt under the object name that callers use (`ViewUtils.dpToPx`). */
object ViewUtils {
    /** See [app.common.dpToPx]. */
    @JvmStatic
    fun dpToPx(dp: Float): Int = app.common.dpToPx(dp)
}
