// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable posts LoaderTask.complete for it.
package app.loaders

/** A posted bidding step; [complete] runs its [step]. */
class LoaderTask(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun complete(task: LoaderTask) {
            task.step.run()
        }
    }
}
