package app.text

/** The outlined string concatenation helpers, under the name the dialogs call. */
typealias Strings = strings.Concat
