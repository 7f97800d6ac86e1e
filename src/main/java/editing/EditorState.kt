package editing

/** The main editor's state under the name the quick-access tab callbacks use. */
typealias EditorState = app.editor.EditorUiState
