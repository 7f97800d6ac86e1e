package ixvelio.app.remove.norvitra.screen.base

/** Where a passport layer sits: its centre as a share of the canvas, its scale and rotation in degrees. */
data class NorviTraLayerTransformInfo(
    val centerX: Float = 0.5f,
    val centerY: Float = 0.5f,
    val scale: Float = 1f,
    val rotation: Float = 0f,
)
