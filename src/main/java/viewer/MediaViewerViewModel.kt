package viewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the full-screen media viewer shows over its pages: which assets the picker has selected. */
data class MediaViewerUiState(
    val selectedAssetIds: Set<Long> = emptySet(),
)

/**
 * The full-screen media viewer's view model; it is opened with the picker's selection in the
 * "selected_asset_ids" argument, so the top bar can mark the selected assets.
 */
class MediaViewerViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val state = MutableStateFlow(
        MediaViewerUiState(savedStateHandle.get<LongArray>("selected_asset_ids")?.toSet().orEmpty())
    )

    val uiState: StateFlow<MediaViewerUiState> = state.asStateFlow()
}
