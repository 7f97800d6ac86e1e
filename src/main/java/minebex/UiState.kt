package minebex

import ixvelio.app.remove.melvovan.data.template.Template

/** State of the collage template list: loading, loaded with templates, or failed. */
sealed class UiState

/** Templates are being fetched. */
data object LoadingState : UiState()

/** Templates fetched and filtered for the current selection. */
data class LoadedState(val templates: List<Template>) : UiState()
