package modifier

/** The empty Modifier (Modifier's companion), under the name some callers read it by; see [ui.EmptyModifier]. */
typealias ModifierCompanion = ui.EmptyModifier
