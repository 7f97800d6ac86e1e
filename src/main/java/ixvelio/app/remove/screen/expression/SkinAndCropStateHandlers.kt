/*
 * Three flow collectors that turn emitted values into screen changes: one shows export errors from
 * the crop fragment, and two drive the skin screen from its state flow and its one-off event flow.
 * The state handler sets the compare button, original image, detecting view, loading dialog and
 * done button for each state. On success it rebuilds the GPU filter group before handing it to the
 * image view. The event handler closes the loading dialog before opening the result.
 */
package ixvelio.app.remove.screen.expression

// The AI skin and crop collectors of the first commit's UiStateHandler.kt, kept apart from the AI
// expression ones: they follow an AI skin state design other than the built one and read a hidden
// string constant.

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
 * Only ExportErrorEvent is acted on. If the fragment's activity is not a BaseActivity, or the
 * fragment is detached, the safe cast gives null and no error is shown.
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
            // Idle and detecting both show the original image and hide compare. Idle also closes
            // the loading dialog and disables done until a result exists.
            IdleState -> {
                activity.binding.compareButton.isVisible = false
                activity.binding.originalImageView.isVisible = true
                activity.dismissLoadingDialog()
                activity.binding.bottomBar.setButtonDoneEnabled(false)
                activity.binding.detectingView.isVisible = false
            }
            is SuccessState -> {
                activity.binding.detectingView.isVisible = false
                // The original filter always gets the original image. A result, when present, is
                // listed ahead of it in the group.
                activity.originalFilter.value.setBitmap(value.originalImage)
                val resultImage = value.resultImage
                if (resultImage != null) {
                    activity.resultFilter.value.setBitmap(resultImage)
                    activity.filterGroup = Nb.u_2(listOf(activity.resultFilter.value, activity.originalFilter.value))
                } else {
                    activity.filterGroup = Nb.u_2(listOf(activity.originalFilter.value))
                }
                // The group is assigned on the activity first, so the view receives the group just
                // built.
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
            // No face hides the tools container and shows the no-face view. No other state in this
            // handler shows the tools again.
            NoFaceState -> {
                activity.binding.detectingView.isVisible = false
                activity.binding.compareButton.isVisible = false
                activity.binding.originalImageView.isVisible = true
                activity.binding.toolsContainer.isVisible = false
                activity.binding.noFaceView.isVisible = true
                activity.dismissLoadingDialog()
                Firebase.analytics.logEvent("SKIN_AI_NO_FACE_DETECTED", Bundle())
                activity.binding.bottomBar.setButtonDoneEnabled(false)
            }
        }
    }
}

internal class GaltaVikEventHandler(private val activity: GaltaVikActivity) : FlowCollector<SkinUiEvent> {
    override suspend fun emit(value: SkinUiEvent) {
        when (value) {
            // Loading is shown with an empty message, unlike the detecting state's resource
            // string.
            LoadingEvent -> activity.showLoading("")
            is DoneEvent -> {
                activity.dismissLoadingDialog()
                activity.openResult(value.uri, dGcFuKp.FMYCybsDdVAZlbB)
            }
            NoopEvent -> Unit
            // An error only closes the dialog. No message is shown from here.
            ErrorEvent -> activity.dismissLoadingDialog()
        }
    }
}
