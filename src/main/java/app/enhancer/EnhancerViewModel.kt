package app.enhancer

/** The video enhancer editor's view model, under the name its Koin definition (ModuleDefinitions 25) builds. */
typealias EnhancerViewModel = videoenhance.VideoEnhancerEditorViewModel
