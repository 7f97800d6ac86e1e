package Be

/** The editor's undo history under the shrunk name the screen definitions import. */
typealias EditHistory = app.editor.EditHistory
