package editor

/** The main editor's view model, under the name the cutout editor resolves it by. */
typealias MainEditorViewModel = EditorViewModel
