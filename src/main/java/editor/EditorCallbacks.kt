package editor

/** The main editor's menu, adjust, assistant and top-bar callbacks under the name the screen uses. */
typealias EditorCallbacks = app.editor.EditorActionHandler
