package flow

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** kotlinx.coroutines' flow adapters and terminal operators as the screens call them. */
object FlowOps {
    /** The values of [channel] as a flow, each received by one collector (`receiveAsFlow`). */
    @JvmStatic
    fun <T> adapt(channel: ReceiveChannel<T>): Flow<T> = channel.receiveAsFlow()

    /** Runs [action] on every value of [flow] (`collect`). */
    @JvmStatic
    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}
