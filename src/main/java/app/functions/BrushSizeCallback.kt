package app.functions

/** The two-argument callback (Kotlin's Function2) under the name the view model definitions import. */
typealias BrushSizeCallback = functions.BrushSizeCallback
