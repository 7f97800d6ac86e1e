package functions

/** A two-argument callback: Kotlin's Function2, as Java and Kotlin classes in the tree implement it. */
interface BrushSizeCallback : (Any?, Any?) -> Any?
