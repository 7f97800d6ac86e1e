package layout

/** Compose's Measurable (an IntrinsicMeasurable that can be measured), under the name the measure policies use. */
typealias IntrinsicMeasurable = androidx.compose.ui.layout.Measurable
