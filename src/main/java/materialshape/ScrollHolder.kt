package materialshape

import com.google.android.material.shape.MaterialShapeDrawable
import elevation.ScrollBoundsData

/**
 * A Material shape drawable's elevation overlay handling: its [state] (the overlay and the
 * elevation of the views the drawable sits in) and the redraw after that elevation changes.
 */
class ScrollHolder(private val drawable: MaterialShapeDrawable) {
    val state: ShapeElevationState = ShapeElevationState(drawable)

    /** Redraws the drawable with its new elevation overlay. */
    fun updateElevation() = drawable.invalidateSelf()

    /** The drawable's elevation overlay and parent elevation. */
    class ShapeElevationState(private val drawable: MaterialShapeDrawable) {
        /** The elevation overlay, once the drawable has one. */
        val overlay: ScrollBoundsData?
            get() = if (drawable.isElevationOverlayInitialized) ScrollBoundsData(drawable) else null

        /** The summed elevation of the views around the drawable (the overlay darkens by it). */
        var parentElevation: Float
            get() = drawable.parentAbsoluteElevation
            set(value) {
                drawable.parentAbsoluteElevation = value
            }
    }
}
