package app.passport.ui3

/** Compose's geometry Rect (left, top, right, bottom). */
typealias SemanticsRect = androidx.compose.ui.geometry.Rect
