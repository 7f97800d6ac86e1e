package text

/** The text a BasicText lays out, handed back by its styled-text lambda: the same AnnotatedString as [AnnotatedString]. */
typealias TextValue = AnnotatedString
