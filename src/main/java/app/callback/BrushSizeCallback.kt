package app.callback

/** The two-argument callback of [callbacks.BrushSizeCallback], under the name some files import. */
typealias BrushSizeCallback = callbacks.BrushSizeCallback
