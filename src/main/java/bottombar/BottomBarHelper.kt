package bottombar

/** The sliding bottom panel helper under the name the collage sub-menus use. */
typealias BottomBarHelper = app.remove.bindings.BottomPanelView
