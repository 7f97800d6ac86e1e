/*
 * Refreshes tools from the remote source, replaces the local store on success, and marks loading
 * as finished either way.
 */
package app.editor

import app.state.Loaded
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

internal class LoadSearchResultsTask(private val viewModel: EditorViewModel) {
    internal suspend fun run() {
        val toolRepository = viewModel.toolRepository
        val result = com.facebook.internal.L_2.i0 { FetchItemsTask(viewModel).run() }
        when (result) {
            is CustomResult.Success -> {
                viewModel.isResultLoaded = true
                viewModel.updateTools(result.data)
                // Clearing first makes the stored list match the fetched one exactly.
                toolRepository.localSource.clear()
                toolRepository.localSource.saveAll(result.data)
            }
            is CustomResult.Error -> {
                // An error is shown only when no tools are already on screen, so cached items stay
                // usable.
                if (viewModel.state.value.items.isEmpty()) {
                    viewModel.showLoadError(result)
                }
            }
        }
        viewModel.loadState.update { Loaded }
    }
}
