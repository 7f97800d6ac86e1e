// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable posts ListenerTask.dispatch for it.
package app.listeners

/** A posted bidding step; [dispatch] runs its [step]. */
class ListenerTask(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun dispatch(task: ListenerTask) {
            task.step.run()
        }
    }
}
