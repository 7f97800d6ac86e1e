package material

/** The app typography's composition local under the package some callers use. */
typealias TypographyLocals = theme.TypographyLocals
