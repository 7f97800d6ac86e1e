package app.startup

/** The app's context holder under the name the splash helpers import. */
typealias AppContextHolder = appcontext.AppContextHolder
