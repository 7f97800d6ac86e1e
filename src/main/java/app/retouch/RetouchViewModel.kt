package app.retouch

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(24)'s product under. */
typealias RetouchViewModel = app.template.TemplateViewModel
