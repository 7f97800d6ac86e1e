package textsegment

/** Finds word boundaries around an offset; -1 means none. */
interface BoundaryFinder {
    fun nextStartBoundary(offset: Int): Int
    fun previousStartBoundary(offset: Int): Int
    fun nextEndBoundary(offset: Int): Int
    fun previousEndBoundary(offset: Int): Int
}
