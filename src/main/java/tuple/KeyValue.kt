package tuple

/** A key and its value (Kotlin's Pair), e.g. a Bundle entry. */
typealias KeyValue<A, B> = Pair<A, B>
