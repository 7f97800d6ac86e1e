/*
 * Collects the view model's uiState and applies each model through a CropUiStateCollector given
 * the fragment and this collecting coroutine scope.
 */
package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class CropStateCollector(
    private val fragment: CropImageFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState.collectLatest(CropUiStateCollector(fragment, scope))
    }
}
