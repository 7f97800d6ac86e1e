package colors

/** AndroidX ContextCompat (colours from a context) under the name the tool switcher uses. */
typealias ContextColors = androidx.core.content.ContextCompat
