package results

/** Kotlin's Unit, the value a callback returns when it has nothing to return. */
typealias VoidResult = Unit
