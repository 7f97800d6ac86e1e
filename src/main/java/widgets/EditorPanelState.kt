package widgets

/** Told which tool set the remove-object screen's tool switcher switched to. */
fun interface EditorPanelState {
    fun onToolSelected(tool: EditorUiState)
}
