package editing

/** One applied edit of the main editor's history under the name the quick-access tab callbacks use. */
typealias ToolEntry = app.editor.EditSnapshot
