/*
 * Holds a selection made from a detected segment: its position, slider values by key, the chosen
 * adjustment, the segment itself and its feather.
 */
package ixvelio.app.remove.screen.selective

import model.MaskEntity
import java.util.UUID

data class AutoSelection(
    override val id: UUID,
    override val x: Float,
    override val y: Float,
    override val adjusts: Map<String, Float>,
    override val selectedAdjust: CornerShapeType?,
    val entity: MaskEntity,
    val feather: Float
) : SelectiveEntity(
        adjusts
    ) {
    /**
     * Prints under the name Auto, not the class name.
     */
    override fun toString(): String =
        "Auto(id=$id, x=$x, y=$y, adjusts=$adjusts, selectedAdjust=$selectedAdjust, entity=$entity, feather=$feather)"
}
