package app.gesture

/** One step of a view transform: a move, a scale and a rotation (degrees) about a pivot. */
data class TransformParams(
    val dx: Float,
    val dy: Float,
    val scale: Float,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
)
