package event

/** A one-off event of the AI skin screen, as its onUiEvent receives it. */
typealias ExportResult = screenstate.UiEvent
