// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable kind 8 is its idle-time check.
package app.runtime

/** The bidding runtime's idle clock: [idleTimeMs] built up since the last refresh, and the [listener] it refreshes. */
class RuntimeHolder(@JvmField val listener: Listener) {
    @JvmField
    var idleTimeMs: Long = 0L

    /** The listener of the runtime; [owner] is the state it refreshes. */
    class Listener(@JvmField val owner: Any?)
}
