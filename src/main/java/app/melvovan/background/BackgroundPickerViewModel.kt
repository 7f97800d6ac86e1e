package app.melvovan.background

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register ViewModelDefinitions(21)'s product under. */
typealias BackgroundPickerViewModel = app.editor.callbacks.ImageUploadingBackgroundGenerator
