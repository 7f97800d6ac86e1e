package editorbase

/** The editing screens' base view model under the name their activities use. */
typealias BaseEditorViewModel = app.remove.premium.EditorViewModel
