package minebex

/** A callback with no arguments (Kotlin's Function0). */
typealias NoArgCallback = () -> Any?
