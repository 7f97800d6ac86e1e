package compat

/** AndroidX ContextCompat (colours, drawables and colour lists from a context) under the name callers use. */
typealias ContextColors = androidx.core.content.ContextCompat
