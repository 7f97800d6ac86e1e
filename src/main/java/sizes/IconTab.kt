package sizes

/** Kotlin's Pair under its shrunk name (here an image's width and height). */
typealias IconTab<A, B> = Pair<A, B>
