package passporteditor

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Gesture listener of a passport editor layer (front photo or backdrop). The layer itself is moved
 * by its ViewTouchHandler; this listener claims each gesture at its down event so the detector
 * keeps receiving the rest of it, and leaves taps and flings without an action.
 */
class EditorTouchCallback : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true
}
