package layout

/** The measure policy a Row or Column lays its children out with (Compose's MeasurePolicy), under the name some callers use. */
typealias MeasureResult = androidx.compose.ui.layout.MeasurePolicy
