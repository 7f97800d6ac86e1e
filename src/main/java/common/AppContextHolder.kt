package common

/** The app's context holder under the name some callers import. */
typealias AppContextHolder = appcontext.AppContextHolder
