package ixvelio.app.remove.screen.selective

import model.AdjustmentItem

/** An adjust item's id, under the name the selective editor uses. */
internal val AdjustmentItem.key: String get() = id

/** An adjust item's slider range, under the names the selective editor uses. */
internal val AdjustmentItem.min: Float get() = minValue
internal val AdjustmentItem.max: Float get() = maxValue

/** Sets an adjust item's current value. */
internal fun AdjustmentItem.updateValue(value: Float) {
    this.value = value
}

/** Whether any of [items] is off its default value. */
internal fun util.AdjustItemFinder.hasModifiedItems(items: List<AdjustmentItem>): Boolean =
    items.any { it.value != it.defaultValue }
