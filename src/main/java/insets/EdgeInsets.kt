package insets

/** AndroidX's Insets (left, top, right, bottom in pixels). */
typealias EdgeInsets = androidx.core.graphics.Insets
