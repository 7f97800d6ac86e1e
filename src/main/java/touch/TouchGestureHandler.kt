package touch

import android.view.MotionEvent
import android.view.View

/** A view's gesture handler that a shared touch listener forwards touches to. */
fun interface TouchGestureHandler {
    /** Handles one touch [event] on [view]; true when it was consumed. */
    fun handleTouch(view: View?, event: MotionEvent?): Boolean
}
