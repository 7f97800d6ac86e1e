/*
 * Inclusive char range where every empty range, meaning first greater than last, equals every
 * other empty range and hashes to -1.
 */
package app.chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    public companion object {
        val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
