package De

/** The blur filter item (filters.AdjustmentItem) under the name the blur-background history uses. */
typealias AdjustmentItem = filters.AdjustmentItem
