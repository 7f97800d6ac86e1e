package ixvelio.app.remove.screen.selective

import segmentation.SegmentEntity

/** The segments detected in the picture, as the screen shows them: loading, failed, or found. */
sealed class DetectedSegmentEntitiesUiState {
    data object Loading : DetectedSegmentEntitiesUiState()
    data object Error : DetectedSegmentEntitiesUiState()
    data class Success(val entities: List<SegmentEntity>) : DetectedSegmentEntitiesUiState()
}
