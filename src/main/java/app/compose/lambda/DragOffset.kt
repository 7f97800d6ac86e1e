package app.compose.lambda

/** A drag delta in pixels; [packedValue] packs x in the high 32 bits and y in the low 32 bits, as Compose's Offset does. */
data class DragOffset(val x: Float, val y: Float) {
    val packedValue: Long
        get() = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** This delta with both components multiplied by [factor]. */
    fun scaleBy(factor: Float): DragOffset = DragOffset(x * factor, y * factor)
}
