package ui

/** Compose's Alignment, under the name the handle popup takes its reference point as. */
typealias AlignmentValue = androidx.compose.ui.Alignment
