package h1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Compose's Density under its obfuscated name. */
typealias c_2 = Density

/** Density.roundToPx(dp), the dp given as its float value. */
fun Density.G(dp: Float): Int = dp.dp.roundToPx()

/** Density.toDp(px), answered as the dp's float value. */
fun Density.f0(px: Int): Float = px.toDp().value
