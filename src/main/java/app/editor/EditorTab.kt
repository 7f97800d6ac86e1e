package app.editor

/** The main editor's quick-access tabs under the name the gesture callbacks use. */
typealias EditorTab = editor.NavigationStack
