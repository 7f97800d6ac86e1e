package widgets

/** Where an anchored drag may move [dragTarget]: between its smallest and largest anchor. */
class AnchoredDragState(
    val dragTarget: AnchoredDragTarget,
    private val minAnchor: Float,
    private val maxAnchor: Float,
) {
    /** The offset after [delta], kept between the anchors; an unset (NaN) offset counts as 0. */
    fun offsetForDelta(delta: Float): Float {
        val current = dragTarget.dragState.offsetState.floatValue
        return ((if (current.isNaN()) 0.0f else current) + delta).coerceIn(minAnchor, maxAnchor)
    }
}
