package collections

/** Kotlin's AbstractMap under the name callers use. */
typealias MapWrapper<K, V> = kotlin.collections.AbstractMap<K, V>
