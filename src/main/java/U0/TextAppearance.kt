package U0

/** A Compose text style. */
typealias TextAppearance = androidx.compose.ui.text.TextStyle
