package offsets

import android.content.Context

/**
 * A per-context value that kind 1 of DispatchingLambda makes lazily. The library operation behind
 * it is not known, so asking for it fails rather than making something up.
 */
object OffsetHolder {
    @JvmStatic
    fun forContext(context: Context): Any =
        throw UnsupportedOperationException("No known library value to make for $context")
}
