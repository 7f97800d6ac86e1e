@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package locals

/** Compose's ModifierLocalManager (updates modifier local consumers after providers change). */
internal typealias LocalsManager = androidx.compose.ui.modifier.ModifierLocalManager
