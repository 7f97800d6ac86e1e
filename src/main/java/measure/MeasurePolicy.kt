package measure

/** Compose's MeasurePolicy, under the name its callers import. */
typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
