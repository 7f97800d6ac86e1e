package modifier

/** The empty Modifier, under the name the ad banner reads it by; see [ui.EmptyModifier]. */
typealias EmptyViewModifier = ui.EmptyModifier
