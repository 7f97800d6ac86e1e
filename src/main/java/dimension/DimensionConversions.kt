package dimension

import coil.size.Dimension
import coil.size.Scale

/** Coil-svg's dimension helper: a size dimension in pixels for drawing an SVG. */
object DimensionConversions {
    /**
     * The pixels of [dimension]; an undefined dimension is the smallest value when filling and the
     * largest when fitting, so it never limits the scale.
     */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Float =
        if (dimension is Dimension.Pixels) {
            dimension.px.toFloat()
        } else {
            when (scale) {
                Scale.FILL -> Float.MIN_VALUE
                Scale.FIT -> Float.MAX_VALUE
            }
        }
}
