/*
 * Suspends the calling coroutine for 600 ms without blocking its thread, and does nothing else.
 */
package app.editor

import kotlinx.coroutines.delay

suspend fun ShortDelayTask() {
    delay(timeMillis = 600)
}
