package insets

/** Compose's WindowInsets under the name callers use. */
typealias InsetsValue = androidx.compose.foundation.layout.WindowInsets
