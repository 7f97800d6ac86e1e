package uistate

/** A one-off event a screen hands to its activity, under the package some callers use; see [screenstate.UiEvent]. */
typealias UiEvent = screenstate.UiEvent
