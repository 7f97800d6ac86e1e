/*
 * One Runnable type whose run behaviour is picked by kind. Kind 0 resumes a pending continuation.
 * Kind 1 runs a task and then hands control back to its serializer. Kind 2 drains a
 * SequentialExecutor queue. Any other kind, 3 when built from a BoundedDispatcher, pulls tasks
 * from that dispatcher in a loop. pendingRunnable is mutable because kinds 2 and 3 store the task
 * currently being run there, and toString reads it.
 */
package app.concurrent

import coroutines.PendingContinuation
import coroutines.StateNames
import dispatch.BoundedDispatcher
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.l_2
import sequential.SequentialExecutor
import tasks.TaskSerializer
import java.util.logging.Level

class SequentialWorker : Runnable {
    val kind: Int
    var pendingRunnable: Any?
    val owner: Any?

    constructor(kind: Int, pendingRunnable: Any?, owner: Any?) {
        this.kind = kind
        this.pendingRunnable = pendingRunnable
        this.owner = owner
    }

    constructor(dispatcher: BoundedDispatcher, task: Runnable?) {
        kind = 3
        owner = dispatcher
        pendingRunnable = task
    }

    constructor(executor: SequentialExecutor) {
        kind = 2
        pendingRunnable = null
        owner = executor
    }

    override fun run() {
        when (kind) {
            0 -> (pendingRunnable as PendingContinuation).resumeUndispatched(owner as Environment)
            1 -> {
                // The finally block makes the serializer schedule its next task even when the
                // wrapped runnable throws.
                try {
                    (owner as Runnable).run()
                } finally {
                    val serializer = pendingRunnable as TaskSerializer
                    synchronized(serializer.lock) { serializer.scheduleNext() }
                }
            }
            2 -> try {
                drainQueue()
            } catch (e: Error) {
                // An Error escaping the drain resets the state to idle (1) before it propagates,
                // so a later submission is not blocked by a stale running marker.
                synchronized((owner as SequentialExecutor).queue) { (owner as SequentialExecutor).workerRunningState = 1 }
                throw e
            }
            else -> {
                var i = 0
                while (true) {
                    try {
                        (pendingRunnable as Runnable).run()
                    } catch (e: Throwable) {
                        // A throwing task is reported and the loop continues with the next one.
                        l_2.V(EmptyCoroutineContext, e)
                    }
                    val owningDispatcher = owner as BoundedDispatcher
                    // The loop ends only when the dispatcher has no further task.
                    val runnable = owningDispatcher.nextTask() ?: return
                    pendingRunnable = runnable
                    // For example, the first task runs and the fetch after it sets i to 1; once 16
                    // tasks have run, i reaches 16 and the pending 17th task is what a
                    // redispatched run starts with.
                    i++
                    // after 16 tasks, hand the worker back to the dispatcher if it asks for it
                    if (i >= 16 && owningDispatcher.dispatcher.isDispatchNeeded(owningDispatcher)) {
                        owningDispatcher.dispatcher.dispatch(owningDispatcher, this)
                        return
                    }
                }
            }
        }
    }

    /**
     * Runs queued tasks one at a time until the queue is empty. Only one drainer can hold the
     * running state at once.
     */
    fun drainQueue() {
        var i = 0
        var isInterrupted = false
        try {
            while (true) {
                synchronized((owner as SequentialExecutor).queue) {
                    // state 4 marks a running worker, state 1 an idle one
                    if (i == 0) {
                        val executor = owner as SequentialExecutor
                        if (executor.workerRunningState == 4) {
                            return
                        }
                        executor.workerRunCount++
                        executor.workerRunningState = 4
                        i = 1
                    }
                    // Polling under the queue lock keeps the empty check and the idle transition
                    // atomic with respect to submitters that lock the same queue.
                    pendingRunnable = (owner as SequentialExecutor).queue.poll() as Runnable?
                    if (pendingRunnable == null) {
                        (owner as SequentialExecutor).workerRunningState = 1
                        return
                    }
                }
                // Thread.interrupted clears the flag, so each task starts uninterrupted. Any
                // interrupt seen is remembered here and restored in the outer finally.
                isInterrupted = isInterrupted or Thread.interrupted()
                try {
                    (pendingRunnable as Runnable).run()
                } catch (e: RuntimeException) {
                    // Only RuntimeExceptions are logged and skipped; Errors leave the loop and
                    // reach the handler in run.
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + pendingRunnable, e)
                } finally {
                    // Cleared so that toString reports the executor state rather than a finished
                    // task.
                    pendingRunnable = null
                }
            }
        } finally {
            if (isInterrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    override fun toString(): String {
        // For a worker of kind 2, shows the running task if there is one, otherwise the executor
        // state's name.
        return if (kind == 2) {
            val running = pendingRunnable as Runnable?
            if (running != null) {
                "SequentialExecutorWorker{running=$running}"
            } else "SequentialExecutorWorker{state=" + StateNames.nameOf((owner as SequentialExecutor).workerRunningState) + "}"
        } else super.toString()
    }
}
