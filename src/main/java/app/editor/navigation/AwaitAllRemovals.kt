/*
 * Starts one ApplyRemovalResult per item concurrently in the caller's scope and returns the
 * results in the same order as items.
 */
package app.editor.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class AwaitAllRemovals(
    private val items: ArrayList<AssetProcessingState>,
    private val viewModel: EditorViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope): List<AssetProcessingState> {
        val deferredRemovals = items.map { assetProcessingState: AssetProcessingState ->
            scope.async {
                ApplyRemovalResult(assetProcessingState, viewModel, items).invoke()
            }
        }
        // awaitAll rethrows the first failure among the deferred results.
        return deferredRemovals.awaitAll()
    }
}
