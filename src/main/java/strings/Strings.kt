package strings

/** String concatenation helpers the shrinker outlined from string templates, under the name some callers use; see [Concat]. */
typealias Strings = Concat
