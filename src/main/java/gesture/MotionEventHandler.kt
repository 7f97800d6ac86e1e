package gesture

import android.view.MotionEvent

/** Passes a motion event to the interop filter's view, ignoring its answer. */
class MotionEventHandler(private val filter: InteropFilter, private val kind: Int) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        filter.onTouchEvent(event)
    }
}
