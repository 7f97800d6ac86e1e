package app.editor

/**
 * Text and wire erase share one state; each defaults to DefaultEraseState until its flow starts.
 */
data class RemoveTextWireUiState(
    val selectedService: String? = null,
    val eraseSessionId: String? = null,
    val textEraseState: EraseState = DefaultEraseState,
    val wireEraseState: EraseState = DefaultEraseState,
    val loadingMessageRes: Int? = null,
    val hasError: Boolean = false,
    /** Progress of the automatic text detection. */
    val textDetection: editor.DetectionState = editor.DetectionState.IDLE,
    /** Progress of the automatic wire detection. */
    val wireDetection: editor.DetectionState = editor.DetectionState.IDLE,
    /** Wire detection was asked for without a connection. */
    val showNoInternet: Boolean = false,
) {
    /** The state with [messageRes] (the erase's progress message) as its loading message. */
    fun copy(
        messageRes: Int?,
        textEraseState: EraseState = this.textEraseState,
        wireEraseState: EraseState = this.wireEraseState,
        hasError: Boolean = this.hasError,
    ): RemoveTextWireUiState = copy(
        loadingMessageRes = messageRes, textEraseState = textEraseState, wireEraseState = wireEraseState, hasError = hasError,
    )
}
