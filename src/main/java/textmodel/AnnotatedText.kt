package textmodel

/** Compose's AnnotatedString, under the name some files import. */
typealias AnnotatedText = androidx.compose.ui.text.AnnotatedString
