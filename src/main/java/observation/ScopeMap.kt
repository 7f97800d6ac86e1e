package observation

/**
 * One scope's invalidated values and the callback told of each (Compose keeps the snapshot state
 * observer's scope maps private).
 */
class ScopeMap(val onChanged: (Any?) -> Unit) {
    val invalidated = InvalidatedSet()

    /**
     * A scatter set as its raw arrays: a byte below 128 in [metadata] marks a filled slot of
     * [elements].
     */
    class InvalidatedSet {
        var elements: Array<Any?> = arrayOfNulls(0)
        var metadata: LongArray = longArrayOf(EMPTY_GROUP, EMPTY_GROUP)

        /** Empties every slot. */
        fun clear() {
            elements.fill(null)
            metadata.fill(EMPTY_GROUP)
        }

        private companion object {
            /** Eight slots, all empty (each byte has its high bit set). */
            const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
        }
    }
}
