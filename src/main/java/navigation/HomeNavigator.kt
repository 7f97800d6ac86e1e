package navigation

/** The home-screen launcher, under the name the layer editor uses. */
typealias HomeNavigator = app.ui.EditorNavigator
