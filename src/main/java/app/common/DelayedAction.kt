/*
 * Runs the action after suspending for delayMillis; cancellation during the delay skips it.
 */
package app.common

import kotlinx.coroutines.delay

class DelayedAction(
    private val delayMillis: Long,
    private val action: () -> Unit
) {
    suspend fun run() {
        delay(delayMillis)
        action()
    }
}
