package tuples

/** Kotlin's Pair, under the name some files import. */
typealias Tuple<A, B> = Pair<A, B>
