package functions

/** Kotlin's Function3. */
typealias TriFunction<P1, P2, P3, R> = (P1, P2, P3) -> R
