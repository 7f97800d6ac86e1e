/*
 * Static forwarders from a Drawable to its own platform methods for inflating, theming, hotspots,
 * tint, tint mode and colour filters; each passes its arguments through unchanged and returns what
 * the platform call returns.
 */
package drawablecompat

import android.content.res.Resources
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

/** The platform Drawable calls DrawableCompat makes from API 21. */
object DrawableApi21 {
    @JvmStatic
    fun getColorFilter(drawable: Drawable): ColorFilter? = drawable.colorFilter

    @JvmStatic
    fun inflate(drawable: Drawable, resources: Resources, parser: XmlPullParser, attrs: AttributeSet, theme: Resources.Theme?) {
        // A null theme is passed on as it is, so the drawable inflates without theme attributes.
        drawable.inflate(resources, parser, attrs, theme)
    }

    @JvmStatic
    fun applyTheme(drawable: Drawable, theme: Resources.Theme) {
        drawable.applyTheme(theme)
    }

    @JvmStatic
    fun clearColorFilter(drawable: Drawable) {
        drawable.clearColorFilter()
    }

    @JvmStatic
    fun setHotspot(drawable: Drawable, x: Float, y: Float) {
        // The hotspot coordinates go to the drawable unscaled; what a hotspot changes, such as
        // where a ripple starts, is up to the drawable.
        drawable.setHotspot(x, y)
    }

    @JvmStatic
    fun setHotspotBounds(drawable: Drawable, left: Int, top: Int, right: Int, bottom: Int) {
        drawable.setHotspotBounds(left, top, right, bottom)
    }

    @JvmStatic
    fun setTint(drawable: Drawable, tint: Int) {
        // The tint is a packed ARGB colour int, not a colour resource id.
        drawable.setTint(tint)
    }

    @JvmStatic
    fun setTintList(drawable: Drawable, tintList: ColorStateList?) {
        // A null list clears the drawable's tint.
        drawable.setTintList(tintList)
    }

    @JvmStatic
    fun setTintMode(drawable: Drawable, mode: PorterDuff.Mode?) {
        drawable.setTintMode(mode)
    }
}
