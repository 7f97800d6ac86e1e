package app.editor.callbacks

/** The layer editor's view model, under the name its callbacks use. */
typealias LayerEditorViewModel = layereditor.LayerEditorViewModel
