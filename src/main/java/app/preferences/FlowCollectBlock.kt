/*
 * Calls the given suspend block once with this scope as its argument and returns when the block
 * finishes.
 */
package app.preferences

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.flowCollectBlock(flow: suspend (CoroutineScope) -> Unit) { flow(this) }
