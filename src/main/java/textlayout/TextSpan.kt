package textlayout

/** A range of text (Compose's TextRange) under the name callers use. */
typealias TextSpan = androidx.compose.ui.text.TextRange
