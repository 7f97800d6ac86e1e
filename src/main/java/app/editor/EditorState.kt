package app.editor

/** One applied edit of the main editor's history, under the name the editor's actions use. */
typealias EditorState = EditSnapshot
