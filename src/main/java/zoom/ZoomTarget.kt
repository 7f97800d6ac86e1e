package zoom

import pan.AbsolutePoint
import pan.ScaledPoint

/**
 * The matrix update an animated zoom moves towards (ZoomLayout's MatrixUpdate): a NaN [zoom] means
 * the zoom is not animated; at most one of [absolutePan] and [scaledPan] is the pan target, added to
 * the current pan when [panRelative] is set.
 */
class ZoomTarget(
    val zoom: Float,
    val zoomRelative: Boolean,
    val absolutePan: AbsolutePoint?,
    val scaledPan: ScaledPoint?,
    val panRelative: Boolean,
    val pivotX: Float?,
    val pivotY: Float?,
    val overScroll: Boolean,
    val notifyListeners: Boolean,
)
