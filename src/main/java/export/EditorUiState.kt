package export

/** The error a screen shows, as the fragment callbacks name it. */
typealias EditorUiState = screenstate.ErrorState
