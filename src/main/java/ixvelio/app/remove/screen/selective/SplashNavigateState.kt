package ixvelio.app.remove.screen.selective

/**
 * Filter parameters of one selection: the six adjustments in filter ranges, and for a manual
 * selection its anchor ([x], [y] relative to the image), [radius], [anchorColor] and the colour
 * [tolerance] of the region grown from the anchor.
 */
data class SplashNavigateState(
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
    val warmth: Float,
    val vignette: Float,
    val sharpness: Float,
    val isManual: Boolean,
    val x: Float = 0f,
    val y: Float = 0f,
    val radius: Float = 0f,
    val anchorColor: Int = 0,
    val tolerance: Float = 0f,
)
