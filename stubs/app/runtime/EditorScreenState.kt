// Stand-in for a piece of the Mintegral bidding SDK mixed into app.core.SwitchRunnable (MAP.md; no registry serves the SDK).
// SwitchRunnable kind 8 flags it for a refresh.
package app.runtime

/** A bidding state that is fetched again once [needsRefresh] is set. */
class EditorScreenState {
    @JvmField
    var needsRefresh: Boolean = false
}
