// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable kind 13 clears its slots under its monitor.
package app.toast

/** A fixed-size table of pending bidding events; users lock on the table itself. */
class ToastEventKey(size: Int) {
    @JvmField
    val items: MutableList<Any?> = MutableList(size) { null }
}
