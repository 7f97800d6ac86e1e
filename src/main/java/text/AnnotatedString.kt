package text

/** Compose's AnnotatedString under the package some callers use. */
typealias AnnotatedString = androidx.compose.ui.text.AnnotatedString
