/*
 * Runs hover polling for a TouchSurfaceView. Mode 0 acts only when the last event is a hover move
 * or hover enter: it first stamps lastMotionEventTime with the current uptime and then posts the
 * view's resendRunnable. Any other mode delegates to TouchSurfaceView.pollHover.
 */
package app.view

import android.os.SystemClock
import android.view.MotionEvent

internal class HoverPollTask(
    private val view: TouchSurfaceView,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val activeHoverEvent = view.lastMotionEvent
                if (activeHoverEvent != null) {
                    val action = activeHoverEvent.actionMasked
                    if (action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_ENTER) {
                        view.lastMotionEventTime = SystemClock.uptimeMillis()
                        view.post(view.resendRunnable)
                    }
                }
                Unit
            }

            else -> TouchSurfaceView.pollHover(view)
        }
    }
}
