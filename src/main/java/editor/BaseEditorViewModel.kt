package editor

/** The editing screens' base view model under the name the expression screen uses. */
typealias BaseEditorViewModel = app.remove.premium.EditorViewModel
