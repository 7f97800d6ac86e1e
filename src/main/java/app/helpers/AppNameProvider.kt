package app.helpers

/** The Firebase app lookup, [app.firebase.AppNameProvider]. */
typealias AppNameProvider = app.firebase.AppNameProvider
