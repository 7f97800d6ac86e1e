package zoom

import pan.AbsolutePoint
import pan.ScaledPoint

/** One animation frame's matrix update being built (ZoomLayout's MatrixUpdate.Builder). */
class ZoomUpdate {
    var zoom: Float = Float.NaN
    var zoomRelative: Boolean = false
    var absolutePan: AbsolutePoint? = null
    var scaledPan: ScaledPoint? = null
    var panRelative: Boolean = false
    var pivotX: Float? = null
    var pivotY: Float? = null
    var overScroll: Boolean = false
    var notifyListeners: Boolean = true

    /** The finished update, for the engine to apply. */
    fun build(): ZoomTarget = ZoomTarget(zoom, zoomRelative, absolutePan, scaledPan, panRelative, pivotX, pivotY, overScroll, notifyListeners)
}
