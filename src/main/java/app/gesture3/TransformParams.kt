package app.gesture3

/**
 * One step of a layer transform built by [LayerTouchListener] and its two-finger delegate: a move,
 * a scale factor and a rotation (degrees) about a pivot, with the scale kept within the listener's bounds.
 */
class TransformParams(listener: LayerTouchListener) {
    var deltaX = 0f
    var deltaY = 0f
    var scaleFactor = 1f
    var rotationDelta = 0f
    var pivotX = 0f
    var pivotY = 0f
    var minScale = listener.minScale
    var maxScale = listener.maxScale
}
