package app.store

/** The DataStore edit helper under the package name some callers use. */
typealias ContextRunner = app.datastore.ContextRunner
