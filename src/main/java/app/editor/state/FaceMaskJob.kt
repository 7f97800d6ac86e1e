package app.editor.state

/** The withContext block of GaltaVikProcessor.createFaceMaskBitmap: [FaceMaskCompositeLambda]. */
typealias FaceMaskJob = FaceMaskCompositeLambda
