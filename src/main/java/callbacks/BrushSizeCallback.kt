package callbacks

/** A two-argument callback (Kotlin's Function2). */
typealias BrushSizeCallback = (Any?, Any?) -> Any?
