/*
 * Three flow collectors apply the remove-object view model's output to the activity.
 * ScreenStateCollector handles one-shot actions from actionState by showing or closing dialogs,
 * refreshing the toolbar and auto-AI tool, and recording saves and analytics. It then writes
 * ShowInitial back, so a later identical action is a new value and is handled again.
 * ScreenStateCollector2 shows each non-null preview bitmap on the pad. ScreenStateCollector3
 * copies the removed mask ids into the drawing view and the auto-AI adapter.
 */
package app.removeobj.ui

import analytics.AnalyticsHolder
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import appcontext.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.AppLogger
import app.remove.premium.DelayedBitmapSetter
import app.preferences.AppPreferences
import screenstate.ShowEmpty
import screenstate.ShowFinished
import screenstate.ShowIdle
import screenstate.ShowInitial
import screenstate.ShowLoadError
import screenstate.ShowLoaded
import screenstate.ShowLoading
import screenstate.ShowNetworkError
import screenstate.ShowProgress
import screenstate.ShowResult
import screenstate.ShowSaved
import screenstate.ShowTutorial
import screenstate.ShowUnknown
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.brushview.SnapDrawingView
import tutorial.LazyFactory

class ScreenStateCollector(private val activity: RemoveObjectActivity) : FlowCollector<ShowFinished> {


        /**
         * Logs the value under the activity's tag and handles it, and every branch then falls
         * through to the reset to ShowInitial.
         */
        override suspend fun emit(value: ShowFinished) {
            AppLogger.tag(activity.tag)
            AppLogger.debug("handleScreenState $value")

            when (value) {

                is ShowProgress -> {
                    // Titles are turned into strings first, and the dialog opens only when the
                    // activity is at least STARTED. Below STARTED nothing is shown and no dialog
                    // is dismissed.
                    if (value.showTitles) {
                        val resId = value.titleResIds.map { activity.getString(it) }
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            activity.showLoadingWithTitles(resId)
                        }
                    } else {
                        activity.dismissLoadingDialog()
                    }
                }

                ShowResult -> {
                    activity.dismissAllDialogs()
                    activity.updateToolbarState()
                    // Marks the auto-AI tool as not empty and hides its spinner, while ShowUnknown
                    // sets the empty flag to true instead.
                    activity.binding.autoAiTool.setEmpty(false)
                    activity.binding.autoAiTool.setLoadingVisibility(false)
                }

                is ShowSaved -> {
                    // The saved-image counter is read, raised by one and stored before the
                    // activity finishes with the saved uri under the remove_object source.
                    val savedCount = AppPreferences.getInt(AppContextHolder.appContext(), "SAVED_REMOVE_IMAGE_COUNT") + 1
                    AppPreferences.putInt(AppContextHolder.appContext(), "SAVED_REMOVE_IMAGE_COUNT", savedCount)

                    activity.finishWithResult(value.uri, "remove_object")
                }

                ShowEmpty -> {
                    activity.dismissAllDialogs()
                    activity.binding.padView.clearPad()
                    activity.updateToolbarState()
                    // Drop the strokes drawn so far on the brush layer
                    val drawingView = activity.binding.padView.binding.drawingView as SnapDrawingView
                    drawingView.strokes.clear()
                    drawingView.currentStroke = null
                    // The drawing view is told its strokes changed before invalidate redraws the
                    // now empty layer.
                    drawingView.notifyStrokesChanged()
                    drawingView.invalidate()
                }

                ShowUnknown -> {
                    activity.dismissAllDialogs()
                    activity.binding.autoAiTool.setEmpty(true)
                    activity.binding.autoAiTool.setLoadingVisibility(false)
                }

                ShowNetworkError -> {
                    activity.showInternetErrorDialog()
                    activity.binding.autoAiTool.setLoadingVisibility(false)
                }
                ShowLoadError -> {
                    // modeName is sent as the session_id parameter of the logged event, and only
                    // after that does the API error dialog open.
                    val sessionId = activity.modeName

                    val firebaseAnaltics = AnalyticsHolder.instance().analytics
                    val params = Bundle().apply {
                        putString("session_id", sessionId)
                    }
                    firebaseAnaltics.zzy("POPUP_SOMEWTHING_WRONG_LAUNCH", params)
                    activity.showApiErrorDialog()
                }

                // Nothing to handle here. ShowInitial is also the value written back below, so the
                // update that follows it changes nothing.
                ShowInitial -> {
                }

                ShowTutorial -> {
                    activity.dismissAllDialogs()
                    activity.binding.padView.clearPad()

                    // Clicks the manual tools button only when it is not already selected, so its
                    // click handler does not run again for an active tool.
                    if (activity.binding.toolbar.manualTools.button.isSelected.not()) {
                        activity.binding.toolbar.manualTools.button.performClick()
                    }
                    activity.updateToolbarState()
                    // The tutorial opens only after the pad is cleared and the toolbar refreshed.
                    LazyFactory.showTutorial(activity)
                }

                ShowIdle, ShowLoading, ShowLoaded -> {
                    activity.dismissAllDialogs()
                    activity.updateToolbarState()
                }
            }
            // Reset to Initial sau khi xử lý xong, emit một State khác

            activity.viewModel2.actionState.update { ShowInitial }
        }



}

class ScreenStateCollector2(private val activity: RemoveObjectActivity) : FlowCollector<Bitmap?> {

    override suspend fun emit(value: Bitmap?) {
        // A null bitmap is ignored and the pad keeps its current image.
        if (value != null) {
            activity.binding.padView.setImageBitmap(value)
            val padView = activity.binding.padView
            // After setting the bitmap at once, launches DelayedBitmapSetter with the same bitmap
            // in the activity's lifecycle scope. It outlives this emit and is cancelled with the
            // activity.
            activity.lifecycleScope.launch(block = DelayedBitmapSetter(activity, padView, value))
        }
    }
}

class ScreenStateCollector3(private val activity: RemoveObjectActivity) : FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        // Each set replaces all earlier ids in the drawing view and the adapter, so an empty set
        // clears every removed mark.
        val padView = activity.binding.padView
        // Replace the removed mask ids and drop the strokes drawn so far
        val drawingView = padView.binding.drawingView as SnapDrawingView
        drawingView.maskIds.clear()
        drawingView.maskIds.addAll(value)
        drawingView.strokes.clear()
        drawingView.invalidate()

        val autoAiTool = activity.binding.autoAiTool
        val adapter = autoAiTool.adapter
        // removedIds is refilled before the loop because each item's isRemoved is looked up there
        // by its requiredMaskId.
        adapter.removedIds.clear()
        adapter.removedIds.addAll(value)
        for (model in adapter.items) {
            model.isRemoved = adapter.removedIds.contains(model.requiredMaskId)
        }
        // selectedIds is left empty, so the next loop sets isSelected to false on every item.
        adapter.selectedIds.clear()
        for (model in adapter.items) {
            model.isSelected = adapter.selectedIds.contains(model.requiredMaskId)
        }
        // Rebinds every row, since any item's removed or selected flag may have changed.
        adapter.notifyDataSetChanged()
        autoAiTool.refreshViews()
    }
}
