/*
 * Runs the block with this scope as its receiver, inside the caller's coroutine, and returns when
 * the block completes.
 */
package app.preferences

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.nestedBlockRunner(upstream: suspend CoroutineScope.() -> Unit) {
    upstream()
}
