package elevation

import com.google.android.material.shape.MaterialShapeDrawable

/** The elevation overlay of a Material shape drawable: whether it is [enabled] (the theme turns it on). */
class ScrollBoundsData(private val drawable: MaterialShapeDrawable) {
    val enabled: Boolean
        get() = drawable.isElevationOverlayEnabled
}
