package measure

/** Compose's IntrinsicMeasureScope (what a measure policy measures in), under the name its callers take. */
typealias MeasureScopeHolder = androidx.compose.ui.layout.IntrinsicMeasureScope
