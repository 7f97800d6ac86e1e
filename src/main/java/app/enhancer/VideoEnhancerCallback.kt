/*
 * Routes callbacks for the video enhancer result screen by the kind number given at construction:
 * kind 0 is a finished save, 1 an updated enhance task, 2 a new save counter, 3 a processing flag,
 * and any other kind a click. Each branch casts its argument to the type that branch expects, so a
 * wrong kind and argument pair throws ClassCastException. Every branch returns Unit; the Any
 * return type only fits the function interface.
 */
package app.enhancer

import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.config.NotificationHelper
import app.editor.DeferredAction
import app.remove.bindings.SaveButtonState
import app.util.ContextRunner
import app.video.slider.ViewMode
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerCallback(
    private val activity: VideoEnhancerActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        var uri: Uri? = null
        return when (kind) {
            0 -> {
                val result = arg as SaveImageResult?
                val result2 = result
                // Nothing happens when the save gave no result or no URI, so the save button keeps
                // its current state.
                if (result2 != null) {
                    val savedUri = result2.savedUri
                    if (savedUri != null) {
                        // The button is disabled before the saved URI is handed to the deferred
                        // action, so it cannot be tapped again while that action runs.
                        activity.binding.saveButton.setEnabled(false)
                        ContextRunner.dispatch(activity, DeferredAction(16, activity, savedUri))
                    }
                }
                Unit
            }

            1 -> {
                val task = arg as EnhanceVideoTask
                // A blank task id, or a task whose result is not yet downloaded, leaves the screen
                // unchanged.
                if (!task.taskId.isBlank()) {
                    if (task.isResultVideoDownloaded) {
                        val compareBinding = activity.binding.modeSelector.binding
                        // Both views are made visible (0 is View.VISIBLE) and compare mode is
                        // selected before the save button is enabled.
                        compareBinding.beforeView.setVisibility(0)
                        compareBinding.afterView.setVisibility(0)
                        activity.binding.modeSelector.setSelection(ViewMode.COMPARE)
                        activity.binding.saveButton.setEnabled(true)
                        // Dismiss the progress notification of this task
                        val hashCode = task.taskId.hashCode()
                        // The id is the task id's hash with a null tag, so only a notification
                        // posted with that same id and no tag is cancelled.
                        NotificationHelper(activity).notificationManager.cancel(null as String?, hashCode)
                        val slider = activity.binding.slider
                        val originPath = task.originPath
                        // Either path may be null, and the slider then receives a null source for
                        // that side.
                        val uri1 = if (originPath != null) Uri.parse(originPath) else null
                        val enhancePath = task.enhancePath
                        if (enhancePath != null) {
                            uri = Uri.parse(enhancePath)
                        }
                        slider.setSources(uri1, uri)
                    }
                }
                Unit
            }

            2 -> {
                val integer = arg as Int?
                activity.binding.saveButton.setCounter(integer)
                // The state is LIMIT when the view model reports the limit reached, otherwise
                // ENABLE.
                val state = if (activity.viewModel().isLimitReached()) SaveButtonState.LIMIT else SaveButtonState.ENABLE
                activity.binding.saveButton.setState(state)
                activity.binding.saveButton.setCounter(integer)
                Unit
            }

            3 -> {
                val booleanValue = arg as Boolean
                if (booleanValue) {
                    // True launches a status check on the activity's lifecycle scope, which is
                    // cancelled when the activity is destroyed; false only clears the processing
                    // flag.
                    activity.lifecycleScope.launch { VideoEnhancerStatusCheck(activity).checkStatus() }
                } else {
                    activity.viewModel().setProcessing(false)
                }
                Unit
            }

            else -> {
                val view = arg as View
                // Any kind other than 0 to 3 treats the argument as the clicked View and goes
                // back.
                activity.onBackPressed()
                Unit
            }
        }
    }
}
