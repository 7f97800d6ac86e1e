package app.editor

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(7)'s product under. */
typealias EditorToolsViewModel = app.velvavel.ui.EraseEditorViewModel
