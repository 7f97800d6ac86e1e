@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package collection

/** Compose runtime's MutableVector, under the package its callers use. */
typealias MutableVector<T> = androidx.compose.runtime.collection.MutableVector<T>

/** An empty MutableVector that grows from [content] as its initial storage. */
fun <T> MutableVector(content: Array<T?>): MutableVector<T> = androidx.compose.runtime.collection.MutableVector(content, 0)
