package app.compose.lambda

import kotlinx.coroutines.CancellableContinuation

/**
 * The bring-into-view requests still waiting to be served (foundation's
 * BringIntoViewRequestPriorityQueue); a request leaves [pending] when its caller is cancelled.
 */
class RequestRegistry {
    val pending: MutableList<PendingRequest> = ArrayList()

    /** Queues [request] and removes it again (case 0 of [DispatchingLambda]) if its caller is cancelled. */
    fun enqueue(request: PendingRequest) {
        pending.add(request)
        val onCancel = DispatchingLambda(0, this, request)
        request.continuation.invokeOnCancellation { onCancel.invoke(it) }
    }
}
