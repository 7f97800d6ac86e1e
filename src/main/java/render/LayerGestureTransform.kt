package render

/** The pan, zoom and turn a user's gestures have added on top of a layer's own transform. */
data class LayerGestureTransform(
    val translateX: Float,
    val translateY: Float,
    val scale: Float,
    val rotation: Float,
)
