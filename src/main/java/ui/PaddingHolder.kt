package ui

/** Compose's Modifier, under the name the banner composables declare parameters with. */
typealias PaddingHolder = androidx.compose.ui.Modifier
