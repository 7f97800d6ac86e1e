package gesture

import android.view.MotionEvent

/** Hands pointer input to an Android view as motion events; [onTouchEvent] is the view's handler. */
class InteropFilter(@JvmField var onTouchEvent: (MotionEvent) -> Boolean) {
    /** Set while the view asked its parents not to intercept the current gesture. */
    @JvmField
    var disallowIntercept: Boolean = false
}
