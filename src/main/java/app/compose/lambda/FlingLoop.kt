/*
 * Drains the owner's event channel inside a coroutine, one DragEvent at a time. For each event it
 * converts the start and end drag thresholds to pixels with the owner's density and passes them,
 * together with the handler, to TimedFetchBlock.handleEvent. It is written as a suspend state
 * machine: label records where to resume (1 after a receive, 2 after handleEvent), and value keeps
 * the scope across suspensions. The loop ends once the scope is no longer active, and both that
 * exit and any exception reset owner.current to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.compose.lambda

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class FlingLoop(
    private val owner: TimedFetchBlock,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Holds the CoroutineScope given to create and is written again before each suspension.
     */
    private var value: Any? = null
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loop = FlingLoop(owner, completion as Continuation<Any?>)
        loop.value = value
        return loop
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FlingLoop).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineScope: CoroutineScope
        var nextQueueItem: Any? = null
        // Resuming after a receive: the result already holds the next event
        var hasItem = false

        when (label) {
            0 -> {
                result.throwOnFailure()
                coroutineScope = value as CoroutineScope
            }

            // On resume after a receive (label 1), the result is the event itself, so the loop
            // handles it directly. On resume after handleEvent (label 2), the result is discarded
            // and the loop receives again. A failure on either path clears current before it is
            // rethrown.
            1, 2 -> {
                coroutineScope = value as CoroutineScope
                try {
                    result.throwOnFailure()
                } catch (th: Throwable) {
                    owner.current = null
                    throw th
                }
                if (label == 1) {
                    nextQueueItem = result.getOrNull()
                    hasItem = true
                }
            }

            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        try {
            while (true) {
                if (!hasItem) {
                    // Activity is checked only before a receive, so an event that was already
                    // received is still handled after cancellation.
                    if (!coroutineScope.coroutineContext.isActive) {
                        break
                    }
                    val channel = owner.events
                    value = coroutineScope
                    label = 1
                    // If receive completes without suspending, the event is handled in the same
                    // pass.
                    val received = channel.receive(this)
                    if (received === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    nextQueueItem = received
                }
                hasItem = false

                val stateSnapshot = nextQueueItem as DragEvent
                // The thresholds are recomputed for each event, so a density change takes effect
                // from the next event on.
                val extraBufferCapacity = owner.density.toPx(DragThresholds.start)
                val bufferOverflow = owner.density.toPx(DragThresholds.end)
                val block = owner.handler

                value = coroutineScope
                label = 2
                if (TimedFetchBlock.handleEvent(
                        owner, block, stateSnapshot, extraBufferCapacity, bufferOverflow, this
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (th: Throwable) {
            owner.current = null
            throw th
        }

        // Reached only through the break, when the scope is no longer active.
        owner.current = null
        return Unit
    }
}
