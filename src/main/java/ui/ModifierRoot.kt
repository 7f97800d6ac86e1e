package ui

/** The empty Modifier (Modifier's companion) under the name some layouts start chains from; see [EmptyModifier]. */
typealias ModifierRoot = EmptyModifier
