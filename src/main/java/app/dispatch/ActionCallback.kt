package app.dispatch

/** A callback with no arguments that produces a value (a DataStore file producer, in kind 19). */
typealias ActionCallback = () -> Any?
