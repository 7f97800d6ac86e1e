/*
 * Steps through char codes from first toward last by step; hasMore drops once the code equal to
 * end has been returned.
 */
package app.chars

class CharProgressionIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val end: Int = last.code
    var hasMore: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty progression starts at end, so the first next() call lands in the end branch and
     * throws.
     */
    var nextValue: Int = if (!hasMore) last.code else first.code

    override fun hasNext(): Boolean = hasMore

    override fun next(): Char {
        val value: Int = nextValue
        if (value == end) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        } else {
            nextValue += step
        }
        return value.toChar()
    }
}
