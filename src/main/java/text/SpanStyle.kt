package text

/** Compose's SpanStyle under the package some callers use. */
typealias SpanStyle = androidx.compose.ui.text.SpanStyle
