package app.editor

/** Which AI processing step of the editor failed, as its error handling is told it. */
enum class AiProcessingSource {
    /** The wire scan of the remove-wire tool. */
    WIRE_DETECTION,
}
