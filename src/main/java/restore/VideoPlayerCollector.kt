package restore

import kotlinx.coroutines.flow.collectLatest

/** Collects the view model's UI state for the video player. */
class VideoPlayerCollector(private val fragment: VideoFragment) {

    suspend fun collect() {
        val state = fragment.viewModel.uiState
        // Each new state cancels the previous player update if it is still suspended.
        state.collectLatest(playerUpdate(fragment))
    }
}
