/*
 * Suspends while collecting the view model's UI states, applying each one to the activity's views.
 */
package ixvelio.app.remove.screen.blurbg

internal suspend fun BlurBgActivity.collectUiState() {
    viewModel.uiState.collect(BlurBgFlowCollector(this, 1))
}
