package app.removeobj.ui

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(3)'s product under. */
typealias RemoveObjectResultViewModel = app.norvitra.editor.NorviTraEditorViewModel
