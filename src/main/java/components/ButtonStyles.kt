package components

/** Material 3's ButtonDefaults in their compiled form, under the name some callers import; see [theme.ButtonStyles]. */
typealias ButtonStyles = theme.ButtonStyles
