package core

/** Kotlin's Pair, under the name its callers use. */
typealias ValuePair<A, B> = Pair<A, B>
