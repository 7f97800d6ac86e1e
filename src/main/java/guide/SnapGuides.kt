package guide

import android.view.View
import kotlin.math.abs

/**
 * Where a layer sits against the snap guides of the layer editor's canvas. Positions are read
 * from the view's frame with its default centre pivot: the centre is x + width / 2 whatever the
 * scale, and a scaled edge is |scale| * size / 2 away from it. A layer is on a guide when it is
 * within [SNAP_DISTANCE] pixels of it, and its rotation is snapped within [SNAP_DEGREES] of 0, 90
 * or 180 degrees.
 */
object SnapGuides {

    const val SNAP_DISTANCE: Float = 5.0f

    const val SNAP_DEGREES: Float = 0.5f

    private fun centerX(view: View): Float = view.x + view.width / 2f

    private fun centerY(view: View): Float = view.y + view.height / 2f

    private fun halfWidth(view: View): Float = abs(view.scaleX) * view.width / 2f

    private fun halfHeight(view: View): Float = abs(view.scaleY) * view.height / 2f

    /** The layer's centre is on the parent's vertical centre line. */
    fun isCenteredX(view: View, parent: View): Boolean = abs(centerX(view) - parent.width / 2f) <= SNAP_DISTANCE

    /** The layer's centre is on the parent's horizontal centre line. */
    fun isCenteredY(view: View, parent: View): Boolean = abs(centerY(view) - parent.height / 2f) <= SNAP_DISTANCE

    /** The layer's scaled left edge is on the parent's left side. */
    fun isAtLeft(view: View): Boolean = abs(centerX(view) - halfWidth(view)) <= SNAP_DISTANCE

    /** The layer's scaled right edge is on the parent's right side. */
    fun isAtRight(view: View, parent: View): Boolean =
        abs(centerX(view) + halfWidth(view) - parent.width) <= SNAP_DISTANCE

    /** The layer's scaled top edge is on the parent's top. */
    fun isAtTop(view: View): Boolean = abs(centerY(view) - halfHeight(view)) <= SNAP_DISTANCE

    /** The layer's scaled bottom edge is on the parent's bottom. */
    fun isAtBottom(view: View, parent: View): Boolean =
        abs(centerY(view) + halfHeight(view) - parent.height) <= SNAP_DISTANCE

    /** The layer is turned to within [SNAP_DEGREES] of 0, ±90 or ±180 degrees. */
    fun isRotationSnapped(view: View): Boolean {
        val off = abs(view.rotation) % 90f
        return off <= SNAP_DEGREES || 90f - off <= SNAP_DEGREES
    }
}
