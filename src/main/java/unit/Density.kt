package unit

import androidx.compose.ui.unit.Dp

/** Compose's Density, under the name the measure policies use. */
typealias Density = androidx.compose.ui.unit.Density

/** Density's Dp.toPx() in its compiled form, with the Dp as the argument. */
fun Density.toPx(dp: Dp): Float = dp.toPx()
