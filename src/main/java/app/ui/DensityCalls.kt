package app.ui

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** Density's Dp.toPx() in its compiled form: [value] is a Dp value as a plain float. */
internal fun Density.toPx(value: Float): Float = value.dp.toPx()
