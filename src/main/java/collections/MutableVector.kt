package collections

/** Compose's MutableVector under the package some callers use. */
typealias MutableVector<T> = androidx.compose.runtime.collection.MutableVector<T>

/** An empty vector whose capacity is the size of [content] (the slots start empty). */
inline fun <reified T> MutableVector(content: Array<T?>): MutableVector<T> =
    androidx.compose.runtime.collection.MutableVector(content.size)
