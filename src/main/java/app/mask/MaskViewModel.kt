package app.mask

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ScreenDefinitions(14)'s product under. */
typealias MaskViewModel = Ne.ToolsViewModel
