package app.compose.lambda

/** The axis a text field scrolls along: the same Orientation as [DragAxis]. */
typealias AxisState = DragAxis
