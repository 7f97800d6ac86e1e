package layouts

/** Compose's Column measure policy in its compiled form, under the name some callers use; see [layout.ColumnPolicies]. */
typealias ColumnLayout = layout.ColumnPolicies
