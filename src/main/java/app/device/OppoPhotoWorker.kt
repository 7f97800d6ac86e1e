package app.device

/** The name the module declarations (app/ads/ModuleDefinitions.kt) register DefinitionFactories(14)'s product under. */
typealias OppoPhotoWorker = app.editor.state.ProcessorFactory
