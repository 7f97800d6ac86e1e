package app.ui

import callbacks.ValueCallback2
import kotlin.jvm.internal.Lambda

/**
 * Used as the contentType function; it returns null for every index.
 */
class FeedItemIndexLambda(
    val items: List<*>,
    val kind: Int
) : Lambda<Any?>(1), ValueCallback2 {
    override fun invoke(index: Any?): Any? {
        // An index outside items throws IndexOutOfBoundsException before null is returned.
        val i = (index as Number).toInt()
        // The element is only read; the result is always null
        when (kind) {
            0    -> items[i]
            1    -> items[i]
            2    -> items[i]
            3    -> items[i]
            else -> items[i]
        }
        return null
    }
}
