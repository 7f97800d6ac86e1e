package app.compat

/** AndroidX ContextCompat, under the name some views read colors through; see [compat.ContextColors]. */
typealias ContextColors = compat.ContextColors
