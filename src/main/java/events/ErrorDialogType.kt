package events

/** The typed error dialog kind, named from this package by some screens. */
typealias ErrorDialogType = screenstate.ErrorDialogType
