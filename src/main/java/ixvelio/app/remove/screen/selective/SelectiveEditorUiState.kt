package ixvelio.app.remove.screen.selective

/**
 * Screen state: a loading flag, mask points, and the selected point.
 */
data class SelectiveEditorUiState(
    val isLoading: Boolean = false,
    val maskPoints: List<MaskPoint> = emptyList(),
    val selectedMaskPoint: MaskPoint? = null,
)
