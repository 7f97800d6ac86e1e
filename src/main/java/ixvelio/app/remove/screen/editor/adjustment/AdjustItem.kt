package ixvelio.app.remove.screen.editor.adjustment

import model.AdjustmentItem
import types.AdjustType

/**
 * Without explicit bounds, an item ranges from -100 to 100 with a default of 0.
 */
class AdjustItem(
    id: String,
    adjustmentType: AdjustType?,
    titleRes: Int,
    iconRes: Int,
    minValue: Float = -100F,
    maxValue: Float = 100F,
    defaultValue: Float = 0F
) : AdjustmentItem(id, adjustmentType, titleRes, iconRes, minValue, maxValue, defaultValue) {
    /** The adjustment's id, the key a selection stores its value under. */
    val type: String get() = id

    /** Sets the item's value, as the adjust slider moves. */
    fun adjust(value: Float) {
        this.value = value
    }
}
