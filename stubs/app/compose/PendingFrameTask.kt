// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable posts PendingFrameTask.execute for it.
package app.compose

/** A posted bidding step; [execute] runs its [step]. */
class PendingFrameTask(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun execute(task: PendingFrameTask) {
            task.step.run()
        }
    }
}
