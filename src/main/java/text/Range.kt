package text

/** A styled range of an AnnotatedString (AnnotatedString.Range), of any item type. */
typealias Range = androidx.compose.ui.text.AnnotatedString.Range<*>
