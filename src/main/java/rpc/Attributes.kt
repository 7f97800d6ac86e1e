/*
 * Compares by the entries of its private map alone, so attribute sets with equal entries are equal
 * and hash alike.
 */
package rpc

/** Key-value attributes attached to an address group. */
class Attributes private constructor(private val values: Map<String, Any?>) {
    override fun equals(other: Any?): Boolean = other is Attributes && other.values == values
    override fun hashCode(): Int = values.hashCode()

    companion object {
        @JvmField
        val EMPTY = Attributes(emptyMap())
    }
}
