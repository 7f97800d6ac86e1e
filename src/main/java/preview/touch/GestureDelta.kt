package preview.touch

/**
 * The change one touch event makes to a layer: a pan in pixels, a scale factor (1 is no change)
 * and a turn in degrees.
 */
class GestureDelta {
    var deltaX: Float = 0f
    var deltaY: Float = 0f
    var deltaScale: Float = 1f
    var deltaAngle: Float = 0f

    val translateX: Float get() = deltaX
    val translateY: Float get() = deltaY
    val scale: Float get() = deltaScale
    val rotation: Float get() = deltaAngle
    val dx: Float get() = deltaX
    val dy: Float get() = deltaY
}
