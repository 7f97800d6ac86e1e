/*
 * Implements a mutable set by keeping each element as a key of the backing MapBuilder, so size,
 * lookup, iteration, add and clear all go straight to that map. The bulk and removal methods call
 * backing.checkIsMutable() before changing anything. Serialization swaps the set for a
 * SetSerializer, but only once the backing map is read-only.
 */
package app.collections

import app.collections.common.AbstractCollectionSet
import java.io.NotSerializableException
import java.io.Serializable

/**
 * Mutable set that keeps its elements as the keys of a [MapBuilder].
 */
internal class PersistentSet<E> internal constructor(val backing: MapBuilder<E, *>) :
    AbstractCollectionSet<E>(), Serializable {

    constructor() : this(MapBuilder())

    // Collection

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun iterator(): Iterator<E> = MapKeyIterator(backing, 1)

    // MutableCollection

    override fun add(element: E): Boolean = backing.addKey(element) >= 0

    /**
     * findKey returns a negative index for an absent element, so nothing is removed and the result
     * is false.
     */
    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val i = backing.findKey(element)
        if (i < 0)
            return false
        backing.removeKeyAt(i)
        return true
    }

    /**
     * Mutability is checked here, even for an empty collection, before the superclass adds the
     * elements.
     */
    override fun addAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun clear() {
        backing.clear()
    }

    companion object {
        internal val EMPTY: PersistentSet<Nothing> = PersistentSet(MapBuilder.EMPTY)
    }

    // Serialization

    @Throws(NotSerializableException::class)
    private fun writeReplace(): Any {
        // Serializing a set whose backing map is not yet read-only throws instead.
        if (!backing.isReadOnly)
            throw NotSerializableException("The set cannot be serialized while it is being built.")
        return SetSerializer(this, 1)
    }

}
