package editor

/** The main editor's state under the name the screen uses. */
typealias EditorUiState = app.editor.EditorUiState
