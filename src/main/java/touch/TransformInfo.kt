package touch

/** A layer view's transform as read from its image view: rotation, uniform scale, translation and size. */
data class TransformInfo(
    val rotation: Float,
    val scale: Float,
    val translationX: Float,
    val translationY: Float,
    val width: Float,
    val height: Float,
)
