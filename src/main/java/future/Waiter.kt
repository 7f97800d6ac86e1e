package future

import java.util.concurrent.locks.LockSupport

/**
 * A thread blocked in a future's get(), kept in the future's stack of waiters (as in AndroidX's
 * AbstractResolvableFuture). [thread] is cleared once the waiter is done with.
 */
class Waiter(@Volatile @JvmField var thread: Thread?) {
    @Volatile
    @JvmField
    var next: Waiter? = null

    /** Wakes the waiting thread, if it is still waiting. */
    fun unpark() {
        val waiting = thread
        if (waiting != null) {
            thread = null
            LockSupport.unpark(waiting)
        }
    }
}
