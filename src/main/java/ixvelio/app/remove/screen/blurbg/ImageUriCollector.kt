/*
 * Suspends while collecting the view model's image Uris, loading each one into the activity's
 * image views.
 */
package ixvelio.app.remove.screen.blurbg

internal suspend fun BlurBgActivity.collectImageUris() {
    viewModel.imageUri.collect(BlurBgFlowCollector(this, 0))
}
