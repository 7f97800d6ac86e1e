package filters

import blur.BlurType

/**
 * One blur filter of the blur-background screen: its id, title, the blur it applies and how strong
 * (0 to 100). Items compare by value, so an item with a new intensity is a new state.
 */
data class AdjustmentItem(
    val id: String,
    val titleRes: Int,
    val type: BlurType,
    val intensity: Float,
)
