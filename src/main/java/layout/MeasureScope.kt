package layout

/** Compose's MeasureScope, under the name the measure policies use. */
typealias MeasureScope = androidx.compose.ui.layout.MeasureScope
