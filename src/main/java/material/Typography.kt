package material

/** The app typography under the package some callers use. */
typealias Typography = app.viewmodel.factories.ThemeHolder
