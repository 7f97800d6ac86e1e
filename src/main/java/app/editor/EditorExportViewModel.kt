package app.editor

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(8)'s product under. */
typealias EditorExportViewModel = app.velvavel.ui.EraseResultViewModel
