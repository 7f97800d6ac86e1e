/*
 * Maps each enhance screen state to work on the activity. Loading and ready toggle the loading
 * layout, failure and cancel go to the activity's own handlers, and a too-large file shows a
 * blocking dialog that closes the screen. Restart clears the faces, reloads and enhances again,
 * while the saving and saved states change nothing.
 */
package enhance

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import appcontext.AppContext
import dialog.MessageDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.AppPreferences
import session.SessionManager
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import enhance.EnhanceState
import state.EnhanceStates
import uihelper.ActivityUi

/** Reacts to the screen state of the enhance flow. */
public class ScreenStateCoroutine(
    private val activity: EnhanceImageActivity,
) {
    suspend fun onState(state: EnhanceState) {
        val activity = activity
        if (state == EnhanceStates.LOADING) {
            activity.binding.loadingLayout.visibility = View.VISIBLE
            activity.binding.actionLayout.visibility = View.GONE
        } else if (state == EnhanceStates.READY) {
            activity.binding.loadingLayout.visibility = View.GONE
            ActivityUi.onContentShown(activity)
            // The tutorial is offered while either of the two tutorial flags is still false, and
            // the stub is only inflated if no tutorial view exists yet.
            if (!AppPreferences.getBoolean(
                    AppContext.get(),
                    "SHOWN_ENHANCE_SLIDER_TUTORIAL",
                    false
                ) || !AppPreferences.getBoolean(AppContext.get(), "SHOWN_ENHANCE_MODELS_TUTORIAL", false)
            ) {
                // The listener is attached before inflating, so it is already in place when the
                // stub inflates.
                activity.binding.tutorialStub.setOnInflateListener(TutorialInflateListener(activity))
                if (activity.tutorialView == null) {
                    activity.binding.tutorialStub.inflate()
                }
            }
        } else if (state == EnhanceStates.FAILED) {
            activity.onEnhanceFailed()
        } else if (state == EnhanceStates.CANCELLED) {
            activity.onEnhanceCancelled()
        } else if (state == EnhanceStates.SAVED || state == EnhanceStates.SAVING) {
            return
        } else if (state == EnhanceStates.FILE_TOO_LARGE) {
            for (view in activity.variantLabels) {
                view.setTextColor(ContextCompat.getColor(activity, R.color.color_655BF7))
            }
            val message = activity.getString(R.string.snackbar_text_big_file)
            val dialog = MessageDialog()
            dialog.message = message
            dialog.title = ""
            dialog.buttonText = null
            dialog.onConfirm = { activity.finish() }
            // The dialog can't be dismissed, so confirming is the only way out, and that finishes
            // the activity.
            dialog.setCancelable(false)
            dialog.secondaryButtonText = null
            dialog.gravity = 17
            dialog.onCancel = null
            dialog.show(activity.supportFragmentManager, null)
        } else if (state == EnhanceStates.RESTART) {
            val faceController = activity.faceController
            faceController.clear()
            val viewModel = activity.viewModel
            // As in the view model's init, the session is reset and the load task is launched on
            // the IO dispatcher. An enhance with model 2 and no retry flag is then started, which
            // shows the premium dialog instead if the usage limit is reached.
            SessionManager.getInstance().reset()
            viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadTask(viewModel, null))
            activity.viewModel.enhance(2, false)
        }
    }
}
