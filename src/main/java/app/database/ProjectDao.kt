package app.database

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register CoreDefinitions(22)'s product under. */
typealias ProjectDao = app.remove.template.TemplateRepository
