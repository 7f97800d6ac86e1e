package events

/** The one-off events an editor screen's onUiEvent receives. */
typealias EditorScreenState = screenstate.UiEvent
