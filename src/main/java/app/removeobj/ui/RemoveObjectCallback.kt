/*
 * Handles one-argument callbacks for the remove-object screen, choosing behaviour by a type code
 * fixed at construction. Type 0 either launches a network-waiting step in the view model's scope
 * or opens the premium dialog. Type 1 receives that dialog's Boolean result. Type 2 applies a
 * brush mode, and any other code switches between the manual tools. Type 0 registers a wrapped
 * type-1 instance of this same class as the result listener, so the premium answer flows back
 * through the type-1 branch.
 */
package app.removeobj.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import brush.BrushMode
import app.core.WrappedCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import app.passport.ui.PremiumDialogFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity

class RemoveObjectCallback(private val activity: RemoveObjectActivity, private val type: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                if (AppPreferences.isBillingSupported()) {
                    val viewModel = activity.viewModel
                    // The step runs in the view model's scope, so its lifetime follows the view
                    // model, not the activity.
                    viewModel.viewModelScope.launch(block = WaitForNetworkSuspend(viewModel, null))
                } else {
                    val fragmentManager = activity.supportFragmentManager
                    // The listener is registered before the dialog is shown so that a
                    // "premium_result" answer has a receiver. Passing the activity as lifecycle
                    // owner drops the listener when the activity is destroyed.
                    fragmentManager.setFragmentResultListener(
                        "premium_result",
                        activity,
                        WrappedCallback(RemoveObjectCallback(activity, 1), 24),
                    )
                    PremiumDialogFragment().show(fragmentManager, null)
                }
            }
            1 -> {
                // The value must be a Boolean; any other type throws ClassCastException.
                val checked = value as Boolean
                activity.binding.toolPanel.setVelvaVelChecked(checked)
                if (checked) {
                    VelvaVelInfoDialogFragment().show(activity.supportFragmentManager, null)
                }
            }
            2 -> {
                val mode = value as BrushMode
                with(activity.binding.padView) {
                    brushConfig.mode = mode
                    // Restore mode is on only for BrushMode.RESTORE; every other mode switches it
                    // off.
                    binding.drawingView.setRestoreMode(mode == BrushMode.RESTORE)
                }
            }
            else -> {
                val tool = value as Int
                // Choosing tool 2 clears the selected ids, the current path and the mask, redraws,
                // and then resets the pad view.
                if (tool == 2) {
                    val drawingView = activity.binding.padView.binding.drawingView
                    drawingView.selectedIds.clear()
                    drawingView.currentPath = null
                    drawingView.resetMask()
                    drawingView.invalidate()
                    activity.binding.padView.resetState()
                }
                // Tool 1 logs the lasso event. Every other tool, tool 2 included, logs the brush
                // event.
                if (tool == 1) {
                    val sessionId = activity.sessionId
                    val bundle = Bundle().apply { putString("session_id", sessionId) }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_CLICK_LASSO", bundle)
                } else {
                    val sessionId = activity.sessionId
                    val bundle = Bundle().apply { putString("session_id", sessionId) }
                    Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_CLICK_BRUSH", bundle)
                }
            }
        }
    }
}
