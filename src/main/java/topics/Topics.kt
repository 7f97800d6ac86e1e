/*
 * Holds a topic list whose equals and hashCode ignore order and are based on the set of elements.
 */
package topics

import java.util.Objects

class Topics(val topics: List<ProcessSuspendBlock>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false
        // Comparing size plus set makes [a, a, b] equal to [a, b, b], but not to [a, b].
        if (this.topics.size != other.topics.size) return false
        val thisSet = HashSet(this.topics)
        val otherSet = HashSet(other.topics)
        return thisSet == otherSet
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
