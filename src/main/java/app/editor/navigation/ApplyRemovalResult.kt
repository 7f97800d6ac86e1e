/*
 * Processes one asset for background removal and writes its outcome into the editor's shared
 * removal state. Assets not needing removal become image data through CreateNoBgImageContinuation
 * and are marked successful; the others go through RemoveBackgroundCall, which returns its own
 * state. Both run on the IO dispatcher.
 */
package app.editor.navigation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ApplyRemovalResult(
    private val item: AssetProcessingState,
    private val viewModel: EditorViewModel,
    private val items: ArrayList<AssetProcessingState>
) {
    suspend operator fun invoke(): AssetProcessingState {
        val assetItem = item.asset
        val assetItemIndex = item.conceptIndex
        val assetProcessingState = if (!item.needsRemoveBg) {
            val removedImageData = withContext(Dispatchers.IO) {
                // The key joins asset id and concept index, e.g. asset 42 at index 3 gives
                // "42_nobg_3".
                CreateNoBgImageContinuation(
                    viewModel,
                    assetItem,
                    "${assetItem.assetId}_nobg_$assetItemIndex"
                )()
            }
            item.copy(status = SuccessResult, removedImageData = removedImageData)
        } else {
            withContext(Dispatchers.IO) {
                RemoveBackgroundCall(assetItem, assetItemIndex, viewModel)()
            }
        }

        // Entries are matched by assetId, and allCompleted turns true only when the finished count
        // equals the size of items, the full batch list.
        viewModel.eventSource.update { state ->
            val newAssets = state.assetsProcessing.map { processingAsset ->
                if (processingAsset.asset.assetId == assetProcessingState.asset.assetId) {
                    assetProcessingState
                } else {
                    processingAsset
                }
            }
            // Finished items are those that either succeeded or failed
            val successCount = newAssets.count {
                it.status is SuccessResult || it.status is FailedStatus
            }
            state.copy(
                assetsProcessing = newAssets,
                allCompleted = successCount == items.size
            )
        }
        return assetProcessingState
    }
}
