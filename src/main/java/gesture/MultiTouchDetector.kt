package gesture

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.bumptech.glide.e_2
import kotlin.math.hypot

/**
 * Follows a two-finger gesture on a view and reports it to [listener]: [e_2.I] when it starts,
 * [e_2.H] on each move and [e_2.J] when it ends. While the listener's H answers false the measures
 * stay relative to the gesture start; when it answers true the current event becomes the new
 * reference.
 */
class MultiTouchDetector(private val listener: e_2) {

    /** Whether a two-finger gesture is running. */
    var isInProgress = false
        private set

    /** The midpoint of the two fingers. */
    var focusX = 0f
        private set
    var focusY = 0f
        private set

    /** The vector from the first finger to the second. */
    val currentSpanVector = PointF()

    private var currentSpan = 0f
    private var previousSpan = 0f

    /** The span now over the span at the reference event (1 when there is none). */
    val scaleFactor: Float
        get() = if (previousSpan > 0f) currentSpan / previousSpan else 1f

    /** The same as [scaleFactor]. */
    fun scaleFactor(): Float = scaleFactor

    /** Feeds one touch event of [view]; answers whether a gesture is running. */
    fun onTouchEvent(event: MotionEvent, view: View): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (!isInProgress && event.pointerCount >= 2) {
                measure(event)
                previousSpan = currentSpan
                isInProgress = listener.I(view, this)
            }
            MotionEvent.ACTION_MOVE -> if (isInProgress && event.pointerCount >= 2) {
                measure(event)
                if (listener.H(view, this)) {
                    previousSpan = currentSpan
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isInProgress) {
                listener.J(view, this)
                isInProgress = false
            }
        }
        return isInProgress
    }

    private fun measure(event: MotionEvent) {
        val x0 = event.getX(0)
        val y0 = event.getY(0)
        val x1 = event.getX(1)
        val y1 = event.getY(1)
        currentSpanVector.set(x1 - x0, y1 - y0)
        currentSpan = hypot(x1 - x0, y1 - y0)
        focusX = (x0 + x1) / 2f
        focusY = (y0 + y1) / 2f
    }
}
