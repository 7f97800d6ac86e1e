package galtavik.ui

/** Progress of saving the retouched image. */
sealed class SaveUiState

/** Nothing is being saved. */
object IdleSaveState : SaveUiState()

/** The retouched image is being rendered and written. */
object ProcessingState : SaveUiState()

/** The save failed. */
object ErrorState : SaveUiState()
