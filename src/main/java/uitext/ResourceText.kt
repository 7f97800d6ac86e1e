package uitext

/** A message shown from a string resource: the screen's progress step with that message. */
typealias ResourceText = events.ExportErrorEvent
