package app.editor

/** The main editor's action handler as the canvas layers' graphic listener (it holds the activity). */
typealias MainEditorGraphicListener = EditorActionHandler
