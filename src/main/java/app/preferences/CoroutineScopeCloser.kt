/*
 * Wraps a coroutine context as a scope that is also Closeable, so closing it cancels the
 * coroutines started in it.
 */
package app.preferences

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeCloser(
    context: CoroutineContext
) : Closeable, CoroutineScope {
    override val coroutineContext: CoroutineContext = context

    override fun close() {
        // Cancels the context's Job and its children; a context without a Job makes this do
        // nothing.
        coroutineContext.cancel()
    }
}
