/*
 * Forces the fragment's lazy view model and collects its state flow into LoadingStateCollector.
 * collectLatest cancels an unfinished handler when a newer event arrives.
 */
package ixvelio.app.remove.melvovan.screen.home.list

import kotlinx.coroutines.flow.collectLatest

internal class UiStateCollector(private val controller: TemplateListFragment) {
    suspend operator fun invoke() {
        val fragment = controller
        val viewModel: UiState = fragment.viewModelLazy.value
        val stateFlow = viewModel.stateFlow
        stateFlow.collectLatest(LoadingStateCollector(fragment)::invoke)
    }
}
