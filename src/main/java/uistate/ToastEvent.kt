package uistate

/** A one-off event: show [text] in a toast. */
data class ToastEvent(val text: String) : screenstate.UiEvent
