package filter

import android.graphics.PointF

/**
 * An image adjustment with its current [value] (in the adjustment's own range); the subclasses
 * name which adjustment it is and carry its fixed parameters.
 */
open class AdjustType(var value: Float = 0f) : types.AdjustType

/** Brightness, neutral at 0. */
class BrightnessType : AdjustType(0f)

/** Contrast, neutral at [contrast] = 1. */
class ContrastType(contrast: Float) : AdjustType(contrast)

/** Warmth (colour temperature shift), neutral at 0. */
class WarmthType : AdjustType(0f)

/** Saturation, neutral at 1. */
class SaturationType : AdjustType(1f)

/**
 * Vignette darkening towards the edges around [center], in [color] (RGB), from [start] to [end]
 * of the distance to the corners.
 */
class VignetteType(
    val center: PointF,
    val color: FloatArray,
    val start: Float,
    val end: Float,
) : AdjustType(0f)

/** Sharpness, neutral at 0. */
class SharpnessType : AdjustType(0f)
