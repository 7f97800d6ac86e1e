package app.callbacks

/** A three-argument callback over Any? (Kotlin's Function3), as compiled composed-modifier factories implement it. */
typealias TriFunction = (Any?, Any?, Any?) -> Any?
