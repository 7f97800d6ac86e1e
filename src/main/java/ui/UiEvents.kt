package ui

/** A one-off event a screen's onUiEvent receives. */
typealias UiEvent = screenstate.UiEvent

/** A failure reported to a screen's error handling. */
typealias UiError = app.export.ExportMessage
