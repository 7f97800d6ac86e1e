/*
 * Gives a producer one object that is both a coroutine scope and a send channel. Sends, trySend
 * and close all go to the wrapped channel, while the coroutine context comes from the given scope.
 */
package app.bridge

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel

// A coroutine scope that also sends into the given channel.
class ChannelScopeWrapper(
    scope: CoroutineScope,
    val channel: Channel<Any?>,
) : CoroutineScope, SendChannel<Any?> by channel {
    val scope: CoroutineScope

    init {
        this.scope = scope
    }

    override fun trySend(element: Any?): ChannelResult<Unit> {
        return channel.trySend(element)
    }

    /**
     * Because the context is the wrapped scope's, coroutines launched from the wrapper become
     * children of that scope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override suspend fun send(element: Any?) {
        channel.send(element)
    }

    override fun close(cause: Throwable?): Boolean {
        return channel.close(cause)
    }
}
