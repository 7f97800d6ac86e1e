/*
 * Covers resending hover events for a touch view, draining a task queue, refreshing database
 * invalidation state, connectivity transitions for a channel and its transports, backoff doubling,
 * releasing an executor and cleaning up references. In each case target is cast to the type the
 * mode expects, so a target that does not match its mode fails with ClassCastException. Mode 2
 * calls readInvalidatedTableIds inside the transaction it opens. Most modes do one step and
 * return. Mode 1 loops until no task is left or a task throws, and mode 17 loops without end.
 */
package app.view

import android.database.sqlite.SQLiteException
import android.view.MotionEvent
import app.util.ImageLoader
import app.viewutil.MultiTypeDelegate
import buffer.ExecutorService2
import buffer.ResultSetHolder
import cleanup.ReferenceCleaner
import com.google.firebase.perf.metrics.AppStartTrace
import connectivity.ConnectivityState
import java.lang.ref.ReferenceQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import query.SqlQuery
import references.PhantomRef
import refs.SubchannelRef
import services.ServiceHolder
import tasks.TaskQueue
import trace.TraceUtils
import tracking.DatabaseHolder
import transport.AddressResolver
import transport.BackoffPolicy2
import transport.BackoffTask
import transport.ChannelStateHolder
import transport.ConnectionHolder
import transport.ConnectionManager
import transport.ExecutorHolder
import transport.ManagedChannelImpl
import transport.PickerHolder
import transport.TransportCallback

// Runs one of several unrelated tasks, selected by [mode], on [target].
class DispatchTask(val target: Any, val mode: Int) : Runnable {
    override fun run() {
        when (this.mode) {
            0 -> {
                val superVH = target as TouchSurfaceView
                // Removing this runnable first drops any still-queued post of it, so a burst of
                // posts yields a single resend.
                superVH.removeCallbacks(this)

                val activeHoverEvent = superVH.lastMotionEvent

                if (activeHoverEvent != null) {
                    val isMouse = activeHoverEvent.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = activeHoverEvent.actionMasked
                    // Mouse input stops resending after hover exit or up, while other tools stop
                    // only after up. Example: a finger ACTION_DOWN gives shouldResend true.
                    val shouldResend = if (isMouse) {
                        action != MotionEvent.ACTION_HOVER_EXIT && action != MotionEvent.ACTION_UP
                    } else {
                        action != MotionEvent.ACTION_UP
                    }
                    if (shouldResend) {
                        // Hover move and hover enter are resent as hover moves. Any other action,
                        // such as a finger ACTION_DOWN, is resent as ACTION_MOVE.
                        val eventType =
                            if (action != MotionEvent.ACTION_HOVER_MOVE && action != MotionEvent.ACTION_HOVER_ENTER) {
                                MotionEvent.ACTION_MOVE
                            } else {
                                MotionEvent.ACTION_HOVER_MOVE
                            }
                        val view = target as TouchSurfaceView

                        // The resend uses the stored lastMotionEventTime, not the current time.
                        view.dispatchHover(
                            activeHoverEvent,
                            eventType,
                            view.lastMotionEventTime,
                            false
                        )
                    }
                }
            }


            1 -> {
                while (true) {
                    val runner = target as TaskQueue

                    // The queue's lock is held only while taking the next task, and the task runs
                    // without it. A null task ends this run.
                    val taskPair = synchronized(runner) {
                        runner.nextTask()
                    } ?: return

                    val task = taskPair.queue!!

                    val b = target as TaskQueue
                    val loggable = TaskQueue.logger.isLoggable(Level.FINE)

                    val nanoTime: Long
                    if (loggable) {
                        nanoTime = System.nanoTime()
                        ImageLoader.log(taskPair, task, "starting")
                    } else {
                        // The value -1 marks that no timing is kept; nanoTime is read only when
                        // loggable is true.
                        nanoTime = -1L
                    }

                    try {
                        TaskQueue.runTask(b, taskPair)
                    } catch (e: Throwable) {
                        try {
                            (b.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                ImageLoader.log(
                                    taskPair,
                                    task,
                                    "failed a run in " + ImageLoader.formatDuration(System.nanoTime() - nanoTime)
                                )
                            }
                        }
                    }

                    if (loggable) {
                        ImageLoader.log(
                            taskPair,
                            task,
                            "finished run in " + ImageLoader.formatDuration(System.nanoTime() - nanoTime)
                        )
                    }
                }
            }

            2 -> {
                val dbHolder = this.target as DatabaseHolder

                // The read lock is held across the check and the transaction. The finally block
                // releases it in every case, including the early return and both caught
                // exceptions.
                val lock = dbHolder.database.readWriteLock.readLock()
                lock.lock()

                val invalidationTables: Set<Int> = try {
                    // The && operands are evaluated left to right. A closed holder therefore
                    // leaves pendingRefresh untouched. A run that finds the writable database
                    // already in a transaction has still cleared the flag by then, and returns
                    // without refreshing. compareAndSet lets only one run consume each pending
                    // refresh.
                    if (dbHolder.isOpen() && dbHolder.pendingRefresh.compareAndSet(true, false) &&
                        !dbHolder.database.openHelper.writableDatabase.inTransaction()
                    ) {
                        val writableDatabase = dbHolder.database.openHelper.writableDatabase

                        writableDatabase.beginTransaction()

                        try {
                            val tableIds = readInvalidatedTableIds()
                            // Marking the transaction successful before endTransaction commits the
                            // read and the cleanup statement in readInvalidatedTableIds together.
                            // If that method throws, endTransaction runs without the success mark.
                            writableDatabase.setTransactionSuccessful()
                            tableIds
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // Either caught exception yields an empty set, so no observer is notified.
                    emptySet()
                } catch (e: SQLiteException) {
                    emptySet()
                } finally {
                    lock.unlock()
                }

                if (invalidationTables.isNotEmpty()) {
                    val dispatcher = this.target as DatabaseHolder

                    // Notification happens after the read lock is released, and the observerMap
                    // monitor is held during iteration. Every observer receives the same set.
                    synchronized(dispatcher.observerMap) {
                        for (entry in dispatcher.observerMap) {
                            entry.value.onTablesInvalidated(invalidationTables)
                        }
                    }
                }
            }

            3 -> {
                val delegate = target as androidx.appcompat.app.z_2

                // Both bits of a0 are tested before a0 is reset to 0 below.
                if ((delegate.a0 and 1) != 0) {
                    delegate.u(0)
                }
                if ((delegate.a0 and 4096) != 0) {
                    delegate.u(108)
                }
                delegate.Z = false
                delegate.a0 = 0
                return
            }

            4 -> {
                val manager = this.target as com.bumptech.glide.n_2

                manager.c.c(manager)
                return
            }


            5 -> {
                val dataHolder = this.target as ResultSetHolder

                TraceUtils.begin()

                try {
                    val buffer = dataHolder.buffer
                    if (!buffer.isClosed()) {
                        // Requests are added and delivery is attempted only while the buffer is
                        // open. Any Throwable, including one from deliver, goes to handleError,
                        // and TraceUtils.end runs in every case.
                        buffer.pendingRequests += 2L
                        buffer.deliver()
                    }
                } catch (e: Throwable) {
                    dataHolder.handleError(e)
                } finally {
                    TraceUtils.end()
                }

                return
            }


            6 -> {
                val dbHolder = this.target as ConnectionHolder
                dbHolder.connection.refresh()
                return
            }

            7 -> {
                val manager = this.target as ConnectionManager

                // Only an IDLE manager moves on, and any other state makes this a no-op. The state
                // becomes CONNECTING before startNewTransport runs.
                if (manager.stateInfo.state == ConnectivityState.IDLE) {
                    manager.channelLogger.log(2, "CONNECTING as requested")
                    ConnectionManager.updateState(manager, ConnectivityState.CONNECTING)
                    ConnectionManager.startNewTransport(manager)
                }
            }

            8 -> {
                val ref = this.target as SubchannelRef
                val holder = ref.owner as ConnectionManager
                // reconnectTask is cleared first, whichever branch follows.
                holder.reconnectTask = null

                // When a shutdown status is set, the transport is shut down with that status
                // instead of being promoted.
                if (holder.shutdownStatus != null) {
                    com.bumptech.glide.c_2.v(
                        "Unexpected non-null activeTransport",
                        holder.activeTransport == null
                    )
                    (ref.transport as TransportCallback).shutdown((ref.owner as ConnectionManager).shutdownStatus)
                } else {
                    val transport = ref.transport as TransportCallback
                    // A transport is promoted to active, and the manager moved to READY, only if
                    // it is still the pending transport. A transport that was replaced in the
                    // meantime is left untouched.
                    if (holder.pendingTransport === transport) {
                        holder.activeTransport = transport
                        val manager = ref.owner as ConnectionManager
                        manager.pendingTransport = null
                        ConnectionManager.updateState(manager, ConnectivityState.READY)
                    }
                }

                return
            }

            9 -> {
                ((target as MultiTypeDelegate).target as AddressResolver).exitIdleMode()
                return
            }

            10 -> {
                val resolver = this.target as AddressResolver

                // Nothing happens unless a resolver is active.
                if (resolver.activeResolver != null) {
                    resolver.shutdownResolver(true)
                    val closedReason = resolver.delayedHolder
                    closedReason.update(null)
                    resolver.channelLogger.log(2, "Entering IDLE state")
                    resolver.stateManager.setState(ConnectivityState.IDLE)
                    val transportReason = resolver.transportsInUse
                    val items = arrayOf<Any?>(transportReason, closedReason)
                    val set = resolver.inUseRegistry.items as Set<*>

                    // If transportsInUse or delayedHolder is still present in inUseRegistry, the
                    // resolver leaves idle again at once.
                    val isInUse = items.any { set.contains(it) }

                    if (isInUse) {
                        resolver.exitIdleMode()
                    }
                }

                return
            }

            11 -> {
                val manager = this.target as ChannelStateHolder
                manager.channel.exitIdleMode()
                return
            }

            12 -> {
                val manager = this.target as ExecutorHolder

                val task = androidx.viewpager.widget.a_2(manager, 12)
                manager.executor.execute(task)
                return
            }

            13 -> {
                val channel = this.target as ManagedChannelImpl

                // Modes 13 and 14 differ only in how they reach the channel. Both skip runPending
                // once the channel is terminated.
                if (channel.terminated) {
                    return
                }

                channel.scheduler.runPending()
                return
            }

            14 -> {
                val channel = (this.target as PickerHolder).channel as ManagedChannelImpl

                if (channel.terminated) {
                    return
                }

                channel.scheduler.runPending()
                return
            }

            15 -> {
                val policy = this.target as BackoffTask

                val prev = policy.previousValue
                // For a positive prev the result is double prev. Example: prev 8 gives next 16,
                // and the log reads Increased with the policy name and 16.
                val next = Math.max(2L * prev, prev)

                val current = policy.policy

                // The counter is updated and the change logged only if the counter still equals
                // prev. If another thread has changed it since it was read, this run does nothing.
                if (current.counter.compareAndSet(prev, next)) {
                    BackoffPolicy2.logger.log(
                        Level.WARNING,
                        "Increased {0} to {1}",
                        arrayOf<Any?>(current.name, next)
                    )
                }

                return
            }

            16 -> {
                val executorImpl = this.target as ExecutorService2

                // pendingTask is handed to the executor before the lock is taken. After that,
                // limit is raised to Int.MAX_VALUE and drainPending runs under the lock.
                executorImpl.executor.execute(executorImpl.pendingTask)

                synchronized(executorImpl.lock) {
                    executorImpl.limit = Int.MAX_VALUE
                    executorImpl.drainPending()
                }
                return
            }


            17 -> {
                val reference = this.target as ReferenceCleaner

                // This loop never exits. Each iteration blocks on remove(), and an interrupt
                // is ignored so the next remove() blocks again.
                while (true) {
                    try {
                        val queue = reference.queue as ReferenceQueue<*>
                        // Each dequeued reference must be a PhantomRef. Any exception other than
                        // InterruptedException, whether from the cast or from cleanUp, ends the
                        // loop and the run.
                        val referenceRemoved = queue.remove() as PhantomRef
                        reference.cleanUp(referenceRemoved)
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
            }

            18 -> {
                val trace = this.target as AppStartTrace

                if (trace.i == null) {
                    trace.r = true
                }

                return
            }

            19 -> {
                (this.target as ServiceHolder).update()
                return
            }

            else -> {
                ((this.target as ReferenceCleaner).isCleanerThread as ThreadLocal<Boolean>).set(true)
            }
        }
    }

    /**
     * Returns the distinct ids in column 0 of rows whose invalidated flag is 1, and executes
     * cleanupStatement only when at least one row was found. It expects to run inside the caller's
     * open transaction. A null cleanupStatement makes checkNotNull throw IllegalStateException,
     * which mode 2 turns into an empty set.
     */
    fun readInvalidatedTableIds(): Set<Int> {
        val dbHolder = this.target as DatabaseHolder
        val query = SqlQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 1)

        // The set drops duplicate ids, and use closes the cursor even if reading throws. Example:
        // rows holding 3, 3 and 5 give {3, 5}.
        val existingTableIds = buildSet {
            dbHolder.database.query(query, null).use { runQuery ->
                while (runQuery.moveToNext()) {
                    add(runQuery.getInt(0))
                }
            }
        }

        // An empty result skips the cleanup statement, so nothing is written.
        if (existingTableIds.isNotEmpty()) {
            checkNotNull((this.target as DatabaseHolder).cleanupStatement)
            requireNotNull((this.target as DatabaseHolder).cleanupStatement).execute()
        }

        return existingTableIds
    }
}
