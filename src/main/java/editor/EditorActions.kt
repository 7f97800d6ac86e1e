package editor

/** The main editor's numbered actions under the name the screen uses. */
typealias EditorActions = app.editor.EditorActionFunction
