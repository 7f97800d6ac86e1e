package app.gesture3

import android.view.View
import kotlin.math.atan2
import kotlin.math.sqrt
import ixvelio.app.remove.customview.layer.Vector2D
import gesture.MultiTouchDetector

class ScaleGestureDelegate(val transformer: LayerTouchListener) : com.bumptech.glide.e_2() {
    var lastFocusX = 0f
    var lastFocusY = 0f
    val startVector = Vector2D()

    // Normalizes both vectors in place and returns the angle between them in degrees
    private fun getRotationDelta(tracker: MultiTouchTracker): Float {
        val normalizedStart = startVector
        val startLength = sqrt(normalizedStart.y * normalizedStart.y + normalizedStart.x * normalizedStart.x)
        normalizedStart.x /= startLength
        normalizedStart.y /= startLength
        val normalizedEnd = tracker.spanVector
        val endLength = sqrt(normalizedEnd.y * normalizedEnd.y + normalizedEnd.x * normalizedEnd.x)
        normalizedEnd.x /= endLength
        normalizedEnd.y /= endLength
        // Difference of the two vector angles: start (1,0) and end (0,1) give π/2 minus 0,
        // returned as 90. Results can range over -360..360 and are wrapped later in
        // applyTransform.
        val theta = atan2(normalizedEnd.y.toDouble(), normalizedEnd.x.toDouble()) -
                atan2(normalizedStart.y.toDouble(), normalizedStart.x.toDouble())
        // radians to degrees
        return (theta * 57.29577951308232).toFloat()
    }

    override fun H(view: View, detector: MultiTouchTracker): Boolean {
        val transformer = this.transformer

        // Passed on as scaleFactor, so it multiplies the view's current scale, and 1 leaves it
        // unchanged.
        val scaleDelta = if (transformer.scalingEnabled) detector.scale else 1f
        val rotationDelta = if (transformer.rotationEnabled) getRotationDelta(detector) else 0f
        // Focus movement is measured from the point stored by I, which H itself never updates.
        val focusDeltaX = if (transformer.translationEnabled) detector.focusX - lastFocusX else 0f
        val focusDeltaY = if (transformer.translationEnabled) detector.focusY - lastFocusY else 0f

        val params = TransformParams(transformer)
        params.scaleFactor = scaleDelta
        params.rotationDelta = rotationDelta
        params.deltaX = focusDeltaX
        params.deltaY = focusDeltaY
        params.pivotX = view.pivotX
        params.pivotY = view.pivotY
        params.minScale = transformer.minScale
        params.maxScale = transformer.maxScale

        transformer.applyTransform(view, params)
        return !transformer.consumeEvents
    }

    override fun I(view: View, detector: MultiTouchTracker): Boolean {
        lastFocusX = detector.focusX
        lastFocusY = detector.focusY
        // startVector is the rotation baseline that getRotationDelta later normalizes in place.
        startVector.set(detector.spanVector)
        return transformer.consumeEvents
    }

    /** This delegate is fed by [MultiTouchTracker]; updates from the shared detector are not consumed. */
    override fun H(view: View, detector: MultiTouchDetector): Boolean = false

    override fun I(view: View, detector: MultiTouchDetector): Boolean = false

    /** The merged base's system-bar styling hook; a gesture delegate styles no bars. */
    override fun Q(
        statusBarStyle: systembar.BarStyle,
        navigationBarStyle: systembar.BarStyle,
        window: android.view.Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean,
    ) {}
}
