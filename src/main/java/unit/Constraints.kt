package unit

/** Compose's Constraints, under the name the measure policies use. */
typealias Constraints = androidx.compose.ui.unit.Constraints
