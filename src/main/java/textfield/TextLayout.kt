package textfield

/** Compose's TextLayoutResult, the laid-out text a text field shows. */
typealias TextLayout = androidx.compose.ui.text.TextLayoutResult
