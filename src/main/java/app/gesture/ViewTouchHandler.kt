/*
 * Sends every touch event on a view to a multi-touch tracker and a GestureDetector, then handles
 * one-finger dragging itself. It keeps the last position and the id of the pointer it follows.
 * While the tracker reports no gesture in progress, moves of that pointer become translation-only
 * TransformParams passed to ViewTransformer. If the followed pointer lifts while another remains,
 * it switches to that one. onTouch returns true in every case.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.remove.premium.BaseActivity
import touch.MultiTouchTracker

class ViewTouchHandler(
    context: BaseActivity,
    listener: GestureDetector.SimpleOnGestureListener
) : View.OnTouchListener {

    var lastX = 0F
    var lastY = 0F
    /**
     * This tracker handles pinch and rotate through its own TransformGestureListener; the drag
     * branch defers to it through isInProgress.
     */
    val scaleDetector = MultiTouchTracker(TransformGestureListener())
    val gestureDetector = GestureDetector(context, listener)
    var activePointerId = MotionEvent.INVALID_POINTER_ID

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Let the scale detector inspect all events.
        scaleDetector.onTouchEvent(motionEvent, view)
        gestureDetector.onTouchEvent(motionEvent)

        // actionMasked is action with its pointer-index bits cleared, so ANDing the two gives
        // actionMasked.
        when (motionEvent.action and motionEvent.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = motionEvent.x
                lastY = motionEvent.y
                activePointerId = motionEvent.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                // This holds a pointer index, not an id; -1 means the followed pointer is absent
                // from this event.
                val pointerId = motionEvent.findPointerIndex(activePointerId)
                if (pointerId != -1) {
                    val newX = motionEvent.getX(pointerId)
                    val newY = motionEvent.getY(pointerId)
                    val params = TransformParams(
                        dx = newX - lastX,
                        dy = newY - lastY,
                        scale = 1f,
                        rotation = 0f,
                        pivotX = view.pivotX,
                        pivotY = view.pivotY,
                    )
                    ViewTransformer.applyTransform(view, params)
                }
            }

            MotionEvent.ACTION_CANCEL -> activePointerId = MotionEvent.INVALID_POINTER_ID

            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                view.invalidate();
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex =
                    motionEvent.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                val pointerId = motionEvent.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0;
                    lastX = motionEvent.getX(newPointerIndex);
                    lastY = motionEvent.getY(newPointerIndex);
                    activePointerId = motionEvent.getPointerId(newPointerIndex);
                }
                view.invalidate();
            }
        }

        return true
    }
}
