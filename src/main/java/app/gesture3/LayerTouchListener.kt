/*
 * Moves, scales and rotates a layer view from touch input on that view. onTouch passes every event
 * to a MultiTouchTracker, whose ScaleGestureDelegate handles multi-finger gestures, and to a
 * GestureDetector. It then handles single-pointer drags itself. A drag that starts on scaleHandle
 * scales the view, one on rotateHandle rotates it, and one anywhere else moves it. Both paths
 * build a TransformParams and pass it to applyTransform, which is where pivot, translation, scale
 * and rotation are written onto the view. downX/downY and activePointerId carry state from
 * ACTION_DOWN to the moves that follow.
 */
package app.gesture3

import android.content.Context
import android.support.v4.media.session.a_2
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import ixvelio.app.remove.customview.layer.Vector2D

class LayerTouchListener(
    val context: Context,
    onGestureListener: GestureDetector.SimpleOnGestureListener,
    val rotateHandle: View,
    val scaleHandle: View,
    val onTransformEnd: (() -> Unit)? = null,
    val lift: ((View) -> Unit)? = null
) : View.OnTouchListener {
    val consumeEvents = true
    val rotationEnabled = true
    val translationEnabled = true
    val scalingEnabled = true
    /**
     * minScale and maxScale bound the view's absolute scale in applyTransform. They also bound the
     * per-move ratio accepted from the scale handle.
     */
    val minScale = 0.2f
    val maxScale = 10.0f
    /**
     * INVALID_POINTER_ID (-1) means no pointer is tracked. findPointerIndex then returns -1 and
     * moves are ignored.
     */
    var activePointerId = INVALID_POINTER_ID
    /**
     * Position of the tracked pointer at ACTION_DOWN, or of the pointer that took over on
     * ACTION_POINTER_UP, in the view's own coordinates. Every handle or drag delta is measured
     * from it.
     */
    var downX = 0f
    var downY = 0f
    val detector: MultiTouchTracker
    val gestureDetector: GestureDetector
    var transformMode: TransformMode? = null

    init {
        detector = MultiTouchTracker(
            ScaleGestureDelegate(this)
        )
        gestureDetector = GestureDetector(context, onGestureListener)
    }

    fun applyTransform(view: View, params: TransformParams) {
        // Pivot change, compensated by translation so the view stays in place
        if (view.pivotX != params.pivotX || view.pivotY != params.pivotY) {
            // Maps the view's local origin to parent space before and after the pivot change. With
            // scale 2, moving pivotX from 0 to 50 shifts the origin by -50, so translationX gains
            // 50 and the view does not jump.
            val before = floatArrayOf(0f, 0f)
            view.matrix.mapPoints(before)
            view.pivotX = params.pivotX
            view.pivotY = params.pivotY
            val after = floatArrayOf(0f, 0f)
            view.matrix.mapPoints(after)
            val dX = after[0] - before[0]
            val dY = after[1] - before[1]

            view.translationX = view.translationX - dX
            view.translationY = view.translationY - dY
        }
        // Translation
        val deltas = floatArrayOf(params.deltaX, params.deltaY)
        // The delta is in the view's local frame, which is scaled and rotated. mapVectors applies
        // the matrix's rotation and scale but not its translation, turning the delta into a
        // parent-space offset.
        view.matrix.mapVectors(deltas)
        view.translationX = view.translationX + deltas[0]
        view.translationY = view.translationY + deltas[1]
        // Scale
        val currentScale = view.scaleX
        var newScale = currentScale * params.scaleFactor
        // The factor multiplies the current scale and the result is clamped: 5 times 3 gives 15,
        // which is stored as 10. Only scaleX is read, and both axes get the result.
        newScale = max(params.minScale, min(params.maxScale, newScale))
        view.scaleX = newScale
        view.scaleY = newScale
        // Rotate
        var rotation = view.rotation + params.rotationDelta
        // Keeps rotation in -180..180 with one wrap. For example, 170 plus 20 gives 190, which is
        // stored as -170.
        rotation = if (rotation > 180f) {
            rotation - 360f
        } else {
            if (rotation < -180f) {
                rotation + 360f
            } else {
                rotation
            }
        }
        view.rotation = rotation
        val onTransformed = lift
        // lift runs after every transform, whichever path produced it.
        onTransformed?.invoke(view)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Both detectors see every event before the single-pointer handling below.
        detector.onTouch(event, view)
        gestureDetector.onTouchEvent(event)
        if (!translationEnabled) {
            return true
        }
        val action = event.action
        // The cases are masked action codes: 0 down, 1 up, 2 move, 3 cancel, 6 pointer up.
        when (event.actionMasked and action) {
            0 -> {
                downX = event.x
                downY = event.y
                val curX = event.rawX
                val curY = event.rawY
                activePointerId = event.getPointerId(0)
                // The scale handle is tested first, so if a_2.F is true for both handles the drag
                // scales.
                transformMode = when {
                    a_2.F(event, scaleHandle) -> TransformMode.SCALE
                    a_2.F(event, rotateHandle) -> TransformMode.ROTATE
                    else -> null
                }
                view.bringToFront()
            }

            1 -> {
                // Only a normal lift reports onTransformEnd. Cancel (case 3) just clears the
                // pointer.
                activePointerId = INVALID_POINTER_ID
                view.invalidate()
                val onTransformEnd = onTransformEnd
                onTransformEnd?.invoke()
            }

            2 -> {
                // While the tracker has a multi-finger gesture started, ScaleGestureDelegate
                // applies the transform and single-pointer handling is skipped.
                if (detector.isStarted) {
                    return true
                }

                if (transformMode == TransformMode.SCALE) {
                    val params = TransformParams(this)
                    params.pivotX = view.pivotX
                    params.pivotY = view.pivotY
                    params.minScale = minScale
                    params.maxScale = maxScale

                    var scale: Float? = null
                    val i = event.findPointerIndex(activePointerId)
                    val pivotX = view.pivotX
                    val pivotY = view.pivotY
                    if (i != -1) {
                        val curX = event.getX(i)
                        val curY = event.getY(i)
                        // Ratio of the current to the initial distance from the pivot on each
                        // axis, and the smaller one wins. Pivot (100,100), down (150,150) and
                        // finger (200,175) give 2 and 1.5, so 1.5. A ratio outside
                        // minScale..maxScale skips this move.
                        val scaleX = (curX - pivotX) / (downX - pivotX)
                        val scaleY = (curY - pivotY) / (downY - pivotY)
                        val ratio = min(scaleY, scaleX)
                        if (ratio <= maxScale && minScale <= ratio) {
                            scale = ratio
                        }
                        if (scale != null) {
                            params.scaleFactor = scale
                            applyTransform(view, params)
                        }
                    }
                } else {
                    if (transformMode == TransformMode.ROTATE) {
                        val params = TransformParams(this)
                        params.pivotX = view.pivotX
                        params.pivotY = view.pivotY
                        val index = event.findPointerIndex(activePointerId)
                        if (index != -1) {
                            val pivot = Vector2D(view.pivotX, view.pivotY)
                            val before = Vector2D(downX, downY)
                            val after = Vector2D(event.x, event.y)
                            // atan2 here takes x before y, which measures angles in the opposite
                            // sense to atan2(y, x). The difference is therefore negated below to
                            // match the view's clockwise rotation.
                            val theta = atan2((after.x - pivot.x).toDouble(), (after.y - pivot.y).toDouble()) -
                                    atan2((before.x - pivot.x).toDouble(), (before.y - pivot.y).toDouble())
                            val degrees = Math.toDegrees(theta).toFloat()

                            params.rotationDelta = -degrees
                            applyTransform(view, params)
                        }
                    } else {
                        val index = event.findPointerIndex(activePointerId)
                        if (index != -1) {
                            val curX = event.getX(index)
                            val curY = event.getY(index)
                            val params = TransformParams(this)
                            params.pivotX = view.pivotX
                            params.pivotY = view.pivotY
                            // Plain drag: the finger's offset from its down point in the view's
                            // frame, converted to parent space inside applyTransform.
                            params.deltaX = curX - downX
                            params.deltaY = curY - downY
                            applyTransform(view, params)
                        }
                    }
                }
            }

            3 -> activePointerId = INVALID_POINTER_ID
            6 -> {
                // Extracts which pointer went up. If it was the tracked one, tracking moves to
                // pointer index 1 or 0 and downX/downY are rebased so the next move does not jump.
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    val newPointerIndex = if (pointerIndex == 0) {
                        1
                    } else {
                        0
                    }
                    downX = event.getX(newPointerIndex)
                    downY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
                view.invalidate()
            }
        }
        return true
    }

    companion object {
        private const val INVALID_POINTER_ID = -1
    }
}
