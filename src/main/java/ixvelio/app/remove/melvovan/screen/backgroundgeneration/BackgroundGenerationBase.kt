package ixvelio.app.remove.melvovan.screen.backgroundgeneration

/** The background generation requests, under the name the layer editor's generator extends. */
typealias BackgroundGenerationBase = BackgroundGenerationProcessor
