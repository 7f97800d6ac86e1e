package extensions

/** The Firebase app lookup, [app.firebase.AppNameProvider]. */
typealias AppNameProvider = app.firebase.AppNameProvider
