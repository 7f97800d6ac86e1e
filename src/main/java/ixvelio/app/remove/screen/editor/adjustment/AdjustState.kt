package ixvelio.app.remove.screen.editor.adjustment

/**
 * Maps item ids to their values, alongside the id of the selected item.
 */
data class AdjustState(
    val selectedAdjustId: String,
    val adjustValues: Map<String, Float>
)
