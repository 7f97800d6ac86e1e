package preview.touch

import android.graphics.PointF
import android.view.View
import app.util.angleBetween
import com.bumptech.glide.e_2
import gesture.MultiTouchTracker

/**
 * Gesture listener for pinch scale and rotation gestures.
 * Translates multi-touch gesture deltas into transformation callbacks.
 */
class ScaleRotateListener(
    val host: TouchDragListener,
) : e_2() {
    var prevFocusX = 0f
    var prevFocusY = 0f
    var prevScale = 1f
    var prevAngle = 0f

    // Span vector at gesture start, reference for the rotation angle
    val pivot = PointF()

    /**
     * Called on each scale and rotation event.
     * Calculates delta scale, rotation angle, and translation.
     *
     * @return Whether the event was consumed
     */
    override fun H(
        view: View,
        tracker: MultiTouchTracker,
    ): Boolean {
        val targetView = host.targetView ?: return false
        // Scale is sent as an offset from 1: if the factor goes from 1.2 to 1.5, deltaScale is
        // 1.3.
        val delta =
            GestureDelta().apply {
                // Calculate scale delta (additive from base of 1)
                deltaScale = tracker.scaleFactor - prevScale + 1

                // Calculate rotation angle delta
                val currentAngle = angleBetween(pivot, tracker.currentSpanVector)
                // The angle is measured against the span vector saved at gesture start, so
                // subtracting the previous angle gives the turn since the last event.
                deltaAngle = currentAngle - prevAngle

                // Calculate translation delta
                deltaX = tracker.focusX - prevFocusX
                deltaY = tracker.focusY - prevFocusY

                // Update previous values for next event
                prevScale = tracker.scaleFactor
                // These must be stored after the deltas are computed, or every delta would be
                // zero.
                prevAngle = currentAngle
                prevFocusX = tracker.focusX
                prevFocusY = tracker.focusY
            }
        host.onDrag.invoke(targetView, delta)
        // Returning false after the drag callback has already run; the return value does not undo
        // it.
        return false
    }

    /**
     * Reset gesture state when scale gesture begins.
     */
    override fun I(
        view: View,
        tracker: MultiTouchTracker,
    ): Boolean {
        // Starting from the current focus and unit scale makes the first event's deltas small
        // instead of a jump from the previous gesture's end.
        prevFocusX = tracker.focusX
        prevFocusY = tracker.focusY
        pivot.set(tracker.currentSpanVector)

        // Reset accumulated values
        prevScale = 1f
        prevAngle = 0f
        // Returning true lets the gesture begin.
        return true
    }
}
