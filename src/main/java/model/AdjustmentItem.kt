package model

import types.AdjustType

/**
 * One adjustment the user can dial in: its id, what it adjusts, how it is shown and its range;
 * [value] is the current setting and starts at [defaultValue].
 */
open class AdjustmentItem(
    val id: String,
    val adjustmentType: AdjustType?,
    val titleRes: Int,
    val iconRes: Int,
    val minValue: Float,
    val maxValue: Float,
    val defaultValue: Float,
) {
    var value: Float = defaultValue
}
