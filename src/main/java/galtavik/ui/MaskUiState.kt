package galtavik.ui

/** What the AI-skin screen shows for the face masks: editing, loading, loaded or none found. */
sealed class MaskUiState

/** The editor before any request (and after a failed one). */
object EditorUiState : MaskUiState()

/** The skin analysis request is running. */
object LoadingState : MaskUiState()

/** The analysis found no face to retouch. */
object NoMaskState : MaskUiState()
