package touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The layer touch handler built from a tap callback: a single tap calls [onTap]; drags, handle
 * scaling/rotation and two-finger transforms go to [app.gesture3.LayerTouchListener].
 */
fun LayerTouchListener(
    context: Context,
    onTap: () -> Unit,
    rotateHandle: View?,
    scaleHandle: View?,
    onTransformEnd: (() -> Unit)? = null,
    lift: ((View) -> Unit)? = null,
): app.gesture3.LayerTouchListener = app.gesture3.LayerTouchListener(
    context,
    object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            onTap()
            return true
        }
    },
    requireNotNull(rotateHandle),
    requireNotNull(scaleHandle),
    onTransformEnd,
    lift,
)
