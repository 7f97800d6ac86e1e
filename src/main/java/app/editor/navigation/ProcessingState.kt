package app.editor.navigation

/** Progress of the editor flow's processing of the picked photos; [Idle] before any starts. */
sealed interface ProcessingState {
    /** Nothing is being processed. */
    data object Idle : ProcessingState
}
