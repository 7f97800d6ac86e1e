package common

/** A progress or error message event under the name the crop screen uses. */
typealias ExportErrorEvent = events.ExportErrorEvent
