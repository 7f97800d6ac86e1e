package app.melvovan.home

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(9)'s product under. */
typealias MelvoVanHomeViewModel = app.scopedresult.ScopedSaveResultViewModel
