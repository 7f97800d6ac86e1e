package uistate

/** A one-off event: close the loading dialog. */
data object DismissEvent : screenstate.UiEvent
