package ixvelio.app.remove.screen.editor.adjustment

/**
 * Maps item ids to their values, alongside the id of the selected item.
 */
data class AdjustState(
    val selectedAdjustId: String,
    val adjustValues: Map<String, Float>
) {
    /** The state of one adjustment: [name] selected, at [value] when it has one. */
    constructor(name: String, value: Float?) : this(name, if (value != null) mapOf(name to value) else emptyMap())
}
