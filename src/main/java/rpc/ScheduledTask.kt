package rpc

/** A scheduled piece of work and whether it has started or been cancelled. */
class ScheduledTask(@JvmField val task: Runnable) : Runnable {
    @JvmField
    var started: Boolean = false

    @JvmField
    var cancelled: Boolean = false

    override fun run() {
        if (cancelled) return
        started = true
        task.run()
    }
}
