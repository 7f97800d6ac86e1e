package app.editor

/** The main editor's handler of its menus' picks, under the name the menus' item callbacks use. */
typealias MainEditorMenuCallback = EditorActionHandler
