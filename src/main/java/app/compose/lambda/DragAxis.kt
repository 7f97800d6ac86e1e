package app.compose.lambda

/** The axis a drag or scroll follows: Compose's Orientation. */
typealias DragAxis = androidx.compose.foundation.gestures.Orientation
