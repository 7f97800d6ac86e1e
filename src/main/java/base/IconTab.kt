package base

/** Kotlin's Pair under its shrunk name (here a key and value of an analytics bundle). */
typealias IconTab<A, B> = Pair<A, B>
