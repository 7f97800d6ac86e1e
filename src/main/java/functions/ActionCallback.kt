package functions

/** A no-argument callback: Kotlin's Function0, as Java and Kotlin classes in the tree implement it. */
interface ActionCallback : () -> Any?
