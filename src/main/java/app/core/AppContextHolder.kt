package app.core

/** The app's context holder under the name the remove-object helpers import. */
typealias AppContextHolder = appcontext.AppContextHolder
