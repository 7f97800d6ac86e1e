package scaling

/** Compose's layout ScaleFactor (horizontal and vertical scale). */
typealias ScaleFactor = androidx.compose.ui.layout.ScaleFactor

fun ScaleFactor(scaleX: Float, scaleY: Float): ScaleFactor = androidx.compose.ui.layout.ScaleFactor(scaleX, scaleY)
