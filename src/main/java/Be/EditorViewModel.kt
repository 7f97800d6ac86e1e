package Be

/** The main editor's view model under the shrunk name the screen definitions import. */
typealias EditorViewModel = app.editor.EditorViewModel
