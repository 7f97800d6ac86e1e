package app.geometry

/** Compose's Offset, under the name the border draws use. */
typealias Offset = androidx.compose.ui.geometry.Offset

/** Compose's CornerRadius(x): the same radius on both axes. */
fun CornerRadius(radius: Float): androidx.compose.ui.geometry.CornerRadius =
    androidx.compose.ui.geometry.CornerRadius(radius, radius)
