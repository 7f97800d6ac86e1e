package app.enhancer

/** The video enhancer editor's view model, under the name its helpers use. */
typealias EnhancePhotoViewModel = videoenhance.VideoEnhancerEditorViewModel
