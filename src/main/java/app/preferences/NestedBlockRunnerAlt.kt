/*
 * Calls the block on this scope directly, so it shares the caller's coroutine and finishes before
 * this function returns.
 */
package app.preferences

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.nestedBlockRunnerAlt(upstream: suspend CoroutineScope.() -> Unit) {
    upstream()
}
