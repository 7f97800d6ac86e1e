/*
 * Runs a whole background-removal batch for the editor's current assets and reports the outcome.
 * It builds one processing state per asset, publishes them to eventSource, marks those needing
 * removal as in progress, then waits for AwaitAllRemovals. Any non-successful result sets hasError
 * and an export idle state; otherwise the removed images and the built template go to
 * uiStateSource as SuccessStatus. isProcessing is cleared last, after either branch.
 */
package app.editor.navigation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update

class BuildTemplateState(private val viewModel: EditorViewModel) {
    suspend operator fun invoke() {
        val eventSource = viewModel.eventSource
        val imageItems = viewModel.assets.value
        val concepts = viewModel.getTemplate().nonNullConcepts
        val tabConcepts = concepts.filter { it.isReplaceable == true }.sortedWith(ConceptComparator(1))

        val processingItems = arrayListOf<AssetProcessingState>()
        // Assets and sorted replaceable concepts are paired by position; a null or false
        // isNotRemoveBg gives needsRemoveBg true, and only true gives false.
        imageItems.forEachIndexed { index, item ->
            processingItems.add(
                AssetProcessingState(
                    item,
                    index,
                    !(tabConcepts[index].isNotRemoveBg == true),
                    IdleState
                )
            )
        }

        // The previous state is ignored, so each batch starts from a fresh RemoveBgUiState.
        eventSource.update { state ->
            RemoveBgUiState(
                isProcessing = true,
                assetsProcessing = processingItems,
                hasError = false,
                allCompleted = false
            )
        }
        eventSource.update { state ->
            state.copy(assetsProcessing = state.assetsProcessing.map { item ->
                if (item.needsRemoveBg) {
                    item.copy(status = ProgressState)
                } else {
                    item
                }
            })
        }
        val removalResults =
            coroutineScope { AwaitAllRemovals(processingItems, viewModel)(this) }
        // With no results the batch counts as successful, and an empty image list reaches the
        // success branch.
        val isPartialOrFailed = removalResults.isNotEmpty() && removalResults.any { result ->
            result.status !is SuccessResult
        }

        if (isPartialOrFailed) {
            viewModel.uiStateSource.update { ExportIdleFlow }
            eventSource.update { state ->
                state.copy(hasError = true)
            }
        } else {
            val removedBgImages = removalResults.mapNotNull { it.removedImageData }
            val buildTemplate = com.bumptech.glide.f_2.k0(removedBgImages, viewModel.getTemplate())
            viewModel.uiStateSource.update {
                SuccessStatus(buildTemplate, removedBgImages)
            }
        }
        eventSource.update { state ->
            state.copy(isProcessing = false)
        }
    }
}
