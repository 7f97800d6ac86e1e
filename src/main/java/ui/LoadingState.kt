package ui

/** What an editor's loading overlay shows. */
sealed interface LoadingState

/** The overlay is hidden. */
object HideLoading : LoadingState

/** The overlay is shown with the message string [messageRes]. */
data class ShowLoading(val messageRes: Int) : LoadingState
