package touch

import android.view.GestureDetector
import android.view.MotionEvent

/** Gesture listener of the passport preview: claims every touch so drags and pinches reach the handler. */
class TouchGestureDetector : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true
}
