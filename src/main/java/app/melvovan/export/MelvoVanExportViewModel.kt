package app.melvovan.export

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(13)'s product under. */
typealias MelvoVanExportViewModel = app.saveresult.SaveResultViewModel
