package bottombar

/** Where a bottom panel slides in from, under the name the collage sub-menus use. */
typealias BottomBarPosition = app.remove.bindings.BottomPanelPosition
