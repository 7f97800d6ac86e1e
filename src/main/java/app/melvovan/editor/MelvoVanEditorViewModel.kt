package app.melvovan.editor

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(12)'s product under. */
typealias MelvoVanEditorViewModel = app.templatelist.TemplateListViewModel
