package callback

/** A two-argument callback (Kotlin's Function2), e.g. a drag reporting the view and its gesture delta. */
typealias BrushSizeCallback = (Any?, Any?) -> Any?
