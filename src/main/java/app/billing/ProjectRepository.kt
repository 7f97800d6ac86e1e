package app.billing

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(14)'s product under. */
typealias ProjectRepository = app.billing.ToolRepository
