package util

import android.content.res.Resources

/** Display-unit conversions that keep fractions (for drawing). */
object DimensionUtils {
    /** [dp] in pixels on the system display, unrounded. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
