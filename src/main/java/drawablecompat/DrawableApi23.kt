package drawablecompat

import android.graphics.drawable.Drawable

/** The platform Drawable calls DrawableCompat makes from API 23. */
object DrawableApi23 {
    @JvmStatic
    fun getLayoutDirection(drawable: Drawable): Int = drawable.layoutDirection
}
