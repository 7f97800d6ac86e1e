package app.dialogs

/** What the resize dialog shows: the width and height typed in so far. */
data class EditorUiState(val width: String = "", val height: String = "")
