package ixvelio.app.remove.screen.expression

import C1.XYF.dGcFuKp
import galtavik.DetectingState
import galtavik.DoneEvent
import galtavik.ErrorEvent
import galtavik.IdleState
import galtavik.LoadingEvent
import galtavik.NoFaceState
import galtavik.NoopEvent
import galtavik.SkinState
import galtavik.SkinUiEvent
import galtavik.ui.SuccessState
import android.os.Bundle
import androidx.core.view.isVisible
import app.remove.premium.BaseActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import events.ExportErrorEvent
import events.ExportState
import kotlinx.coroutines.flow.FlowCollector
import app.passport.ui2.NorviTraClickHandler
import ixvelio.app.remove.screen.galtavik.GaltaVikActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment

/**
 * Every emission rewrites all bound views, so the screen always mirrors the latest state and keeps
 * no view state between emissions.
 */
internal class UiStateHandler(private val activity: AiExpressionActivity) : FlowCollector<AiExpressionUiState> {
    override suspend fun emit(value: AiExpressionUiState) {
        // The overlay covers both progress and error. The error view shows only on error.
        activity.binding.loadingOverlay.isVisible = value.progressLoading != null || value.hasError
        activity.binding.errorView.isVisible = value.hasError
        if (value.progressLoading != null) {
            (activity.getString(value.progressLoading.messageRes)).also { log -> activity.showLoading(log) }
        } else {
            activity.dismissLoadingDialog()
        }
        // Done and compare stay available only while at least one face has an edit.
        val editedFaces = value.editedFaces.values.filterNotNull()
        activity.binding.bottomBar.setButtonDoneEnabled(editedFaces.isNotEmpty())
        activity.binding.canvas.apply {
            faces = value.faces
            // A selection is drawn only when there is more than one face. With a single face the
            // selection is cleared.
            if (value.faces.size > 1) selectedFaces = value.selectedFace?.let { listOf(it) } else selectedFaces = null
            this.editedFaces = editedFaces
        }
        activity.binding.compareButton.isVisible = editedFaces.isNotEmpty()
        activity.binding.topAppBar.apply {
            // Undo and redo are read from the view model, not from value, so they refresh only
            // when a state is emitted.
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

        // This lookup runs after styles is assigned above, so it searches the current list. An
        // index of -1 means the style is not in that list.
        value.selectedStyle?.let { style ->
            val index = activity.styleController.value.styles.indexOfFirst { it.id == style.id }
            // Scrolling happens only when the item is off screen, so repeated emissions do not
            // move the list.
            if (index != -1 && !activity.binding.styleRecyclerView.isPositionVisible(index)) {
                activity.binding.styleRecyclerView.m0(index)
            }
        }
        // The preview only applies to non-pro users whose selected style has a preset preview. In
        // that case Apply replaces Done.
        val shouldShowPreview = value.isProUser.not() && value.selectedStyle?.isPresetPreviewAvailable == true
        activity.binding.presetPreviewBanner.isVisible = shouldShowPreview
        activity.binding.canvas.presetPreview.isVisible = shouldShowPreview
        // Cache keys are set even when the preview is hidden. Null URLs become empty strings.
        value.selectedStyle?.proPresetPreviews?.firstOrNull()?.let {
            activity.binding.canvas.presetPreview.setCacheKeys(
                it.imageUrl.orEmpty(),
                it.resultUrl.orEmpty(),
            )
        }
        if (shouldShowPreview) {
            activity.binding.bottomBar.setApplyButtonVisible(true)
            activity.binding.bottomBar.setDoneButtonVisible(false)
        } else {
            activity.binding.bottomBar.setApplyButtonVisible(false)
            activity.binding.bottomBar.setDoneButtonVisible(true)
        }
    }
}

/**
 * The next button is enabled and gets the first tint only while at least one face is selected.
 */
internal class FaceSelectionUiStateHandler(private val activity: FaceSelectionActivity) : FlowCollector<FaceSelectionUiState> {
    override suspend fun emit(value: FaceSelectionUiState) {
        val button = activity.binding.nextButton
        button.isEnabled = value.selectedFaces.isNotEmpty()
        button.backgroundTintList = if (value.selectedFaces.isNotEmpty()) {
            D1.h_2.getColorStateList(button.context, 2131099693)
        } else {
            D1.h_2.getColorStateList(button.context, 2131099818)
        }
        activity.faceSelectionController.value.faceItems = value.faces
        activity.faceSelectionController.value.selectedFaces = value.selectedFaces
        activity.binding.faceCanvas.setSelectedFaces(value.selectedFaces.toList())
    }
}

/**
 * Only export errors are handled. If the fragment's activity is not a BaseActivity, the error is
 * dropped.
 */
internal class CropImageEventHandler(private val fragment: CropImageFragment) : FlowCollector<ExportState> {
    override suspend fun emit(value: ExportState) {
        if (value is ExportErrorEvent) {
            val activity = fragment.activity as? BaseActivity
            activity?.showError(value.error, value.message, NorviTraClickHandler(4, fragment, value))
        }
    }
}

internal class GaltaVikUiStateHandler(private val activity: GaltaVikActivity) : FlowCollector<SkinState> {
    override suspend fun emit(value: SkinState) {
        when (value) {
            IdleState -> {
                activity.binding.compareButton.isVisible = false
                activity.binding.originalImageView.isVisible = true
                activity.dismissLoadingDialog()
                activity.binding.bottomBar.setButtonDoneEnabled(false)
                activity.binding.detectingView.isVisible = false
            }
            is SuccessState -> {
                activity.binding.detectingView.isVisible = false
                activity.originalFilter.value.setBitmap(value.originalImage)
                val resultImage = value.resultImage
                if (resultImage != null) {
                    activity.resultFilter.value.setBitmap(resultImage)
                    // The result filter is listed before the original. Without a result image,
                    // only the original is used.
                    activity.filterGroup = Nb.u_2(listOf(activity.resultFilter.value, activity.originalFilter.value))
                } else {
                    activity.filterGroup = Nb.u_2(listOf(activity.originalFilter.value))
                }
                activity.binding.gpuImageView.setFilter(activity.filterGroup)
                activity.binding.compareButton.isVisible = true
                activity.binding.originalImageView.isVisible = false
                activity.dismissLoadingDialog()
                activity.binding.bottomBar.setButtonDoneEnabled(true)
            }
            DetectingState -> {
                activity.binding.compareButton.isVisible = false
                activity.binding.originalImageView.isVisible = true
                activity.binding.detectingView.isVisible = true
                val message = activity.getString(2132018375)
                activity.showLoading(message)
            }
            NoFaceState -> {
                activity.binding.detectingView.isVisible = false
                activity.binding.compareButton.isVisible = false
                activity.binding.originalImageView.isVisible = true
                activity.binding.toolsContainer.isVisible = false
                activity.binding.noFaceView.isVisible = true
                activity.dismissLoadingDialog()
                // This is logged on every NoFaceState emission, not once per screen.
                Firebase.analytics.logEvent("SKIN_AI_NO_FACE_DETECTED", Bundle())
                activity.binding.bottomBar.setButtonDoneEnabled(false)
            }
        }
    }
}

internal class GaltaVikEventHandler(private val activity: GaltaVikActivity) : FlowCollector<SkinUiEvent> {
    override suspend fun emit(value: SkinUiEvent) {
        when (value) {
            // Loading is shown with an empty message.
            LoadingEvent -> activity.showLoading("")
            is DoneEvent -> {
                activity.dismissLoadingDialog()
                activity.openResult(value.uri, dGcFuKp.FMYCybsDdVAZlbB)
            }
            NoopEvent -> Unit
            // An error only closes the loading dialog and shows nothing else.
            ErrorEvent -> activity.dismissLoadingDialog()
        }
    }
}
