/*
 * Waits 300 milliseconds in the calling coroutine, then calls ActionTarget.trigger on the given
 * host.
 */
package app.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import target.ActionTarget

class DelayedActionCoroutine(val host: ActionTarget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(300.toLong())
        ActionTarget.trigger(host)
    }
}
