package filters

import android.graphics.PointF
import types.AdjustType

/** Brightness adjustment of the photo editor's adjust menu. */
class BrightnessFilter : AdjustType

/** Contrast adjustment, starting from [contrast] (1 = unchanged). */
class ContrastFilter(val contrast: Float) : AdjustType

/** Colour temperature (warmth) adjustment. */
class WarmthFilter : AdjustType

/** Colour saturation adjustment. */
class SaturationFilter : AdjustType

/**
 * Vignette darkening the edges towards [color] (RGB, 0..1) around [center] (relative), fading from
 * [start] to [end] of the distance to the corners.
 */
class VignetteFilter(val center: PointF, val color: FloatArray, val start: Float, val end: Float) : AdjustType

/** Sharpness adjustment. */
class SharpnessFilter : AdjustType
