/*
 * Two flow collectors write screen state into their activities' views. UiStateHandler maps each
 * AiExpressionUiState onto the overlays, canvas, style and face controllers, and bottom bar, but
 * reads undo and redo availability from the view model's undoRedo rather than from the state.
 * FaceSelectionUiStateHandler drives the next button, the face list controller and the face canvas
 * from a FaceSelectionUiState. Each emission rewrites every property these collectors touch, so
 * the views follow only the latest state.
 */
package ixvelio.app.remove.screen.expression

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateHandler(private val activity: AiExpressionActivity) : FlowCollector<AiExpressionUiState> {
    override suspend fun emit(value: AiExpressionUiState) {
        // The overlay covers the screen while progress is set or an error is present, while
        // errorView appears only for an error.
        activity.binding.loadingOverlay.isVisible = value.progressLoading != null || value.hasError
        activity.binding.errorView.isVisible = value.hasError
        if (value.progressLoading != null) {
            (activity.getString(value.progressLoading.messageRes)).also { log -> activity.showLoading(log) }
        } else {
            activity.dismissLoadingDialog()
        }
        // Null entries are dropped, so the done and compare buttons turn on only when at least one
        // face has a non-null edit.
        val editedFaces = value.editedFaces.values.filterNotNull()
        activity.binding.bottomBar.setButtonDoneEnabled(editedFaces.isNotEmpty())
        activity.binding.canvas.apply {
            faces = value.faces
            // With one face or none, the canvas selection is cleared even if selectedFace is set;
            // with two or more it holds just the selected face, or null when none is selected.
            if (value.faces.size > 1) selectedFaces = value.selectedFace?.let { listOf(it) } else selectedFaces = null
            this.editedFaces = editedFaces
        }
        activity.binding.compareButton.isVisible = editedFaces.isNotEmpty()
        activity.binding.topAppBar.apply {
            setUndoButtonEnabled(activity.viewModel2.undoRedo.canUndo())
            setRedoButtonEnabled(activity.viewModel2.undoRedo.canRedo())
        }

        activity.binding.defaultStyleButton.isSelected = value.selectedStyle == null

        activity.styleController.value.apply {
            isProUser = value.isProUser
            styles = value.styles
            selectedStyle = value.selectedStyle?.id
        }

        activity.binding.styleStateView.setStyleState(isLoading = value.isLoadingStyle, isFailed = value.isLoadStyleFailed)

        activity.faceController.value.apply {
            selectedFace = value.selectedFace?.uuid
            faces = value.faces
        }

        // The list scrolls only when the selected style's id is found among the controller's
        // styles and its row is not already visible; indexOfFirst returns -1 when the id is not
        // found.
        value.selectedStyle?.let { style ->
            val index = activity.styleController.value.styles.indexOfFirst { it.id == style.id }
            if (index != -1 && !activity.binding.styleRecyclerView.isPositionVisible(index)) {
                activity.binding.styleRecyclerView.smoothScrollToPosition(index)
            }
        }
        // The preview shows only for non-pro users whose selected style reports an available
        // preset preview; a null style gives false.
        val shouldShowPreview = value.isProUser.not() && value.selectedStyle?.isPresetPreviewAvailable() == true
        activity.binding.presetPreviewBanner.isVisible = shouldShowPreview
        activity.binding.canvas.presetPreview.isVisible = shouldShowPreview
        // Cache keys are set from the first pro preset preview even when the preview is hidden,
        // with null URLs passed through orEmpty.
        value.selectedStyle?.proPresetPreviews?.firstOrNull()?.let {
            activity.binding.canvas.presetPreview.setCacheKeys(
                it.imageUrl.orEmpty(),
                it.resultUrl.orEmpty(),
            )
        }
        // Apply and done are never visible together: the preview case shows apply, and every other
        // case shows done.
        if (shouldShowPreview) {
            activity.binding.bottomBar.setApplyButtonVisible(true)
            activity.binding.bottomBar.setDoneButtonVisible(false)
        } else {
            activity.binding.bottomBar.setApplyButtonVisible(false)
            activity.binding.bottomBar.setDoneButtonVisible(true)
        }
    }
}

internal class FaceSelectionUiStateHandler(private val activity: FaceSelectionActivity) : FlowCollector<FaceSelectionUiState> {
    override suspend fun emit(value: FaceSelectionUiState) {
        val button = activity.binding.nextButton
        button.isEnabled = value.selectedFaces.isNotEmpty()
        // The tint switches between two color resources in step with the enabled flag above, both
        // decided by whether any face is selected.
        button.backgroundTintList = if (value.selectedFaces.isNotEmpty()) {
            D1.h_2.getColorStateList(button.context, 2131099693)
        } else {
            D1.h_2.getColorStateList(button.context, 2131099818)
        }
        activity.faceSelectionController.value.faceItems = value.faces
        activity.faceSelectionController.value.selectedFaces = value.selectedFaces
        activity.binding.faceCanvas.faces = value.faces
        activity.binding.faceCanvas.setSelectedFaces(value.selectedFaces.toList())
    }
}
