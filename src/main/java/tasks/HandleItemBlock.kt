package tasks

import kotlinx.coroutines.CoroutineScope
import models.ItemEvent

/**
 * The coroutine body an item event is handled in: it hands [event] to [handler], then calls
 * [onHandled]. [continuation] is the completion the compiled form passes (null when launched).
 */
class HandleItemBlock(
    private val handler: (Any?) -> Any?,
    private val event: ItemEvent,
    private val onHandled: () -> Unit,
    @Suppress("unused") private val continuation: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler(event)
        onHandled()
    }
}
