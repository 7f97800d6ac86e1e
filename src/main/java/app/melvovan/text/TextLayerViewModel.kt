package app.melvovan.text

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(18)'s product under. */
typealias TextLayerViewModel = app.sheet.SheetViewModel
