package ui

/** Compose's Modifier, under the name the passport composables declare modifier chains with. */
typealias ModifierChain = androidx.compose.ui.Modifier
