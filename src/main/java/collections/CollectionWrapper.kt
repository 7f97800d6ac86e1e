package collections

/** Kotlin's AbstractCollection under the name callers use. */
typealias CollectionWrapper<E> = kotlin.collections.AbstractCollection<E>
