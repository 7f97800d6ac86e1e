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
)
