package app.restore

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(29)'s product under. */
typealias RestoreViewModel = app.passportupload.PassportUploadViewModel
