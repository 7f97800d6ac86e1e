package app.brush

import screenstate.UiEvent

/** What the cut-out editor hands back from its error dialogs' buttons. */
enum class Event : UiEvent {
    /** The cut-out could not be built or saved. */
    EXPORT_FAIL,
}
