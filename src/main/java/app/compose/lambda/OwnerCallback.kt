package app.compose.lambda

import platform.FrameClockOwner

/**
 * The new-awaiters callback a bridged frame clock runs (kind 18): the first awaiter of a frame
 * marks that frame as the owner's frame in progress, which the clock's close resets to none.
 */
class OwnerCallback(private val owner: FrameClockOwner, val kind: Int) : () -> Unit {
    override fun invoke() {
        owner.tracker.activeRef.compareAndSet(null, this)
    }
}
