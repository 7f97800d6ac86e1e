// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable kind 4 posts its update.
package app.editor.listeners

/** A bidding view that redraws on [update]; the redraw is [onUpdate]. */
class MenuDialog(private val onUpdate: Runnable) {
    fun update() {
        onUpdate.run()
    }
}
