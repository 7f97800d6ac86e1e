package functions

/** A one-value consumer (java.util.function.Consumer) under the name callers use. */
typealias Consumer = java.util.function.Consumer<Any?>
