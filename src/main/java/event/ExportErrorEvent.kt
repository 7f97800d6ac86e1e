package event

/** The progress message state, declared in events. */
typealias ExportErrorEvent = events.ExportErrorEvent
