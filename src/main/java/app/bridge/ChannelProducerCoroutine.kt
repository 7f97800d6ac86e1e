package app.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

// Runs the producer against the channel, then closes it normally or with the failure.
class ChannelProducerCoroutine(
    private val channel: Channel<Any?>,
    private val producer: suspend (ChannelScopeWrapper) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The channel is always closed, so the consumer's loop ends either normally or by rethrowing
     * the producer's failure.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // coroutineScope waits for every child the producer launches before the channel is
            // closed.
            coroutineScope { producer(ChannelScopeWrapper(this, channel)) }
            channel.close()
        } catch (e: Throwable) {
            channel.close(e)
        }
    }
}
