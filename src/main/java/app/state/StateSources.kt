package app.state

import app.dialogs.EditorPanelState
import app.dialogs.EditorUiState

/** The custom size dialog's state source: the sizes its view model holds. */
class StateSources private constructor(private val state: EditorPanelState) {

    /** The sizes held for the dialog (empty fields on a first open). */
    fun load(): EditorUiState = state.uiState.value

    companion object {
        @JvmStatic
        fun of(state: EditorPanelState): StateSources = StateSources(state)
    }
}
