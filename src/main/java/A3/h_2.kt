package A3

/**
 * PlayerControlView's track selection list (its private TrackSelectionAdapter) under its shrunk
 * name, as the list's first row click reads it: [g] the control view the list belongs to.
 */
class h_2(private val adapter: Any) {
    /** The control view whose player and settings popup the row acts on. */
    val g: t_2 get() = outerControlView(adapter)
}
