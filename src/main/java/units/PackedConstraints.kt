package units

import androidx.compose.ui.unit.Constraints

/** Compose's layout Constraints under the name callers use. */
typealias PackedConstraints = Constraints

/** The constraints as they are (the boxed form callers wrap them in). */
fun PackedConstraints(constraints: Constraints): Constraints = constraints
