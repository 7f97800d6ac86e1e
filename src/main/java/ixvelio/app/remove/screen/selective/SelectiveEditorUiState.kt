package ixvelio.app.remove.screen.selective

/**
 * Screen state: a loading flag, mask points, and the selected point.
 */
data class SelectiveEditorUiState(
    val isLoading: Boolean = false,
    val maskPoints: List<MaskPoint> = emptyList(),
    val selectedMaskPoint: MaskPoint? = null,
) {
    /** The points and the selected one under the names the point board uses. */
    val points: List<MaskPoint> get() = maskPoints
    val selectedPoint: MaskPoint? get() = selectedMaskPoint
    val selection: MaskPoint? get() = selectedMaskPoint

    /** [copy] under the point board's names. */
    fun copy(points: List<MaskPoint> = maskPoints, selectedPoint: MaskPoint? = selectedMaskPoint): SelectiveEditorUiState =
        copy(isLoading = isLoading, maskPoints = points, selectedMaskPoint = selectedPoint)
}
