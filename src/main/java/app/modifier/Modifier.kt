package app.modifier

/** Compose's Modifier, under the name the composed modifiers use. */
typealias Modifier = androidx.compose.ui.Modifier

/** The empty Modifier (Modifier's companion), under the name the composed modifiers use. */
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
