package history

/**
 * One step of the remove-object history: the erased image and mask, the sessions it came from,
 * the objects removed and which tools were used.
 */
data class EditorPage(
    val imageUrl: String?,
    val maskUrl: String?,
    val sessionId: String,
    val resultSessionId: String?,
    val imageId: String?,
    val removedIds: List<String>,
    val hasResult: Boolean,
    val hasRestoreStrokes: Boolean,
    val hasBrushStrokes: Boolean,
) {
    /** The objects this step removed (the undo and redo steps' name). */
    val objects: List<String> get() = removedIds

    /** The step's mask, which the next erase and the export start from. */
    val originalUrl: String? get() = maskUrl

    /** A step without a result of its own. */
    val isPlaceholder: Boolean get() = !hasResult

    /** The step's image id, which tells steps apart in an export. */
    val imageKey: String? get() = imageId
}
