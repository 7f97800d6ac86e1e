package app.gesture

import android.graphics.PointF
import android.view.View
import app.util.angleBetween
import com.bumptech.glide.e_2
import kotlin.math.sign
import touch.MultiTouchTracker

class TransformGestureListener : e_2() {
    var focusX = 0F
    var focusY = 0F
    val startPoint = PointF()

    override fun H(view: View, multiTouchTracker: MultiTouchTracker): Boolean {
        // A view mirrored on exactly one axis gives a negative product, for example scaleX -1 and
        // scaleY 1, so the angle is measured the other way round.
        val isClockwise =
            sign(view.scaleX) * sign(view.scaleY) > 0f
        val rotation = if (isClockwise) {
            startPoint.angleBetween(multiTouchTracker.currentSpanVector)
        } else {
            multiTouchTracker.currentSpanVector.angleBetween(startPoint)
        }
        val params = TransformParams(
            dx = multiTouchTracker.focusX - focusX,
            dy = multiTouchTracker.focusY - focusY,
            scale = multiTouchTracker.scaleFactor(),
            rotation = rotation,
            pivotX = view.pivotX,
            pivotY = view.pivotY,
        )
        multiTouchTracker.scaleFactor()
        ViewTransformer.applyTransform(view, params)
        return false
    }

    override fun I(view: View, multiTouchTracker: MultiTouchTracker): Boolean {
        focusX = multiTouchTracker.focusX
        focusY = multiTouchTracker.focusY
        startPoint.set(multiTouchTracker.currentSpanVector)
        return true
    }
}
