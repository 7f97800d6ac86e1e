package filters

/** An adjustable filter item under the name the blur-background screen uses. */
typealias AdjustmentItem = model.AdjustmentItem
