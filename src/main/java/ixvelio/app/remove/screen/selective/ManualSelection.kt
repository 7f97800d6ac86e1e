package ixvelio.app.remove.screen.selective

import java.util.UUID

/**
 * A point-and-radius selection whose colour at the anchor is kept in anchorColor.
 */
data class ManualSelection(
    override val id: UUID,
    override val x: Float,
    override val y: Float,
    override val adjusts: Map<String, Float>,
    override val selectedAdjust: CornerShapeType?,
    val anchorColor: Int,
    val radius: Float
) : SelectiveEntity(adjusts) {
    /**
     * Replaces the data-class string with a "Manual" prefix for logs.
     */
    override fun toString(): String =
        "Manual(id=$id, x=$x, y=$y, adjusts=$adjusts, selectedAdjust=$selectedAdjust, anchorColor=$anchorColor, radius=$radius)"

    /**
     * A copy at another place, under the names the point menu uses: [centerX], [centerY] are the
     * new position and [segmentId] the colour the copy grows from there.
     */
    fun copy(id: UUID, centerX: Float, centerY: Float, segmentId: Int): ManualSelection =
        copy(id = id, x = centerX, y = centerY, adjusts = adjusts, anchorColor = segmentId)

    /** A copy moved to ([x], [y]), growing from [objectIndex] there (the point drag's form). */
    fun copy(x: Float, y: Float, objectIndex: Int): ManualSelection =
        copy(id = id, x = x, y = y, adjusts = adjusts, anchorColor = objectIndex)
}
