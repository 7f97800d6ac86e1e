package functions

/** A one-argument callback: Kotlin's Function1, as Java and Kotlin classes in the tree implement it. */
interface ValueCallback2 : (Any?) -> Any?
