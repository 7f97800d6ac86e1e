package gesture

import android.view.MotionEvent

/** A pointer event: its pointer [changes], the motion event it came from and its dispatch [state]. */
class PointerEvent(
    @JvmField val changes: List<PointerChange>,
    @JvmField val motionEvent: MotionEvent?,
    @JvmField val state: HandledState?,
) {
    /** Whether the event was handled by a view. */
    class HandledState {
        @JvmField
        var handled: Boolean = false
    }
}
