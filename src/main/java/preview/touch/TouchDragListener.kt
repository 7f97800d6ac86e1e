package preview.touch

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import callback.BrushSizeCallback
import callback.ValueCallback
import gesture.MultiTouchTracker

/**
 * Multi-touch gesture listener for drag, scale, and rotate operations.
 * Combines single-finger panning with multi-finger scale and rotation gestures.
 *
 * @param context Activity context for gesture detector
 * @param targetView The view being transformed
 * @param listener Simple gesture listener for tap and double-tap detection
 * @param onDragStart Called when a drag gesture begins
 * @param onDrag Called continuously during drag/scale/rotate with delta
 * @param onDragEnd Called when drag gesture ends
 */
class TouchDragListener(
    context: Context,
    var targetView: View?,
    listener: GestureDetector.SimpleOnGestureListener,
    val onDragStart: ValueCallback,
    val onDrag: BrushSizeCallback,
    val onDragEnd: ValueCallback,
) : View.OnTouchListener {
    var lastX = 0f
    var lastY = 0f

    // Active pointer ID for single-finger tracking
    var activePointerId = MotionEvent.INVALID_POINTER_ID

    // Multi-touch gesture tracker for scale and rotation
    val multiTouchTracker =
        MultiTouchTracker(
            ScaleRotateListener(this),
        )

    // Gesture detector for taps and double taps
    val gestureDetector: GestureDetector =
        GestureDetector(
            context,
            listener,
        )

    /**
     * Process touch events for drag, multi-touch pan, scale and rotate gestures.
     * Forwards events to both gesture detector and multi-touch tracker.
     */
    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Forward to gesture detector for taps
        gestureDetector.onTouchEvent(event)

        // Without a target view nothing moves, but the event is still consumed so later events in
        // the stream keep arriving.
        val view = targetView ?: return true

        // Forward to multi-touch tracker for scale/rotate
        multiTouchTracker.onTouchEvent(event, view)

        // Handle touch actions
        when (event.actionMasked and event.action) {
            // A new gesture always starts tracking pointer 0, whatever pointer was tracked before.
            MotionEvent.ACTION_DOWN -> {
                // Track first pointer for single-finger drag
                activePointerId = event.getPointerId(0)
                // The index is checked because a pointer id can be missing from this event; lastX
                // and lastY then keep their old values.
                event.findPointerIndex(activePointerId).takeIf { it != -1 }?.let { pointerIndex ->
                    lastX = event.getX(pointerIndex)
                    lastY = event.getY(pointerIndex)
                }
                onDragStart.invoke(view)
            }

            // When the active pointer is gone, findPointerIndex gives -1 and the move is ignored.
            MotionEvent.ACTION_MOVE -> {
                event.findPointerIndex(activePointerId).takeIf { it != -1 }?.let { pointerIndex ->
                    val currentX = event.getX(pointerIndex)
                    val currentY = event.getY(pointerIndex)

                    // Apply translation only if not in multi-touch gesture
                    if (!multiTouchTracker.isInProgress) {
                        // While a pinch is in progress the tracker reports the pan, so this
                        // single-finger delta is skipped to avoid moving twice.
                        val delta =
                            GestureDelta().apply {
                                deltaX = currentX - lastX
                                deltaY = currentY - lastY
                            }
                        onDrag.invoke(view, delta)
                    }
                    // The last position is updated even during a pinch, so no jump occurs when the
                    // pinch ends.
                    lastX = currentX
                    lastY = currentY
                }
            }

            // This switches tracking to another finger when the tracked one lifts, which keeps
            // panning from jumping.
            MotionEvent.ACTION_POINTER_UP -> {
                // Switch to next pointer if active pointer lifted
                val pointerIndex = (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This only checks the first two indices, so the replacement is the first
                    // pointer that is not the one lifting.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastX = event.getX(newPointerIndex)
                    lastY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }

            MotionEvent.ACTION_UP -> {
                // CANCEL also clears the pointer and calls onDragEnd.
                activePointerId = MotionEvent.INVALID_POINTER_ID
                onDragEnd.invoke(view)
            }

            MotionEvent.ACTION_CANCEL -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                onDragEnd.invoke(view)
            }
        }
        // Always consumed, so the view keeps getting the full touch stream.
        return true
    }
}
