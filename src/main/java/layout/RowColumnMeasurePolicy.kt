package layout

/** Compose's Row measure policy in its compiled form, under the name some callers use; see [RowPolicies]. */
typealias RowColumnMeasurePolicy = RowPolicies
