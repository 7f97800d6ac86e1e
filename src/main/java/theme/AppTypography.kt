package theme

/** The app's typography (see [app.viewmodel.factories.ThemeHolder]), under the name its callers use. */
typealias AppTypography = app.viewmodel.factories.ThemeHolder
