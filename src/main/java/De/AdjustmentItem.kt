package De

/** An adjustable filter item under the name the blur-background history uses. */
typealias AdjustmentItem = model.AdjustmentItem
