/*
 * Shows a full-screen dialog that cannot be cancelled while a video-enhance task uploads and then
 * downloads. The task comes from the fragment arguments and is pushed into the view model's
 * taskState when the view is created. The taskFlow observer rewrites the texts on each emission,
 * and a completed or failed task is sent back as a fragment result before the dialog closes. The
 * action button's label also acts as its state: "cancel" cleans up the local video and finishes
 * the activity, and the other label opens the editor.
 */
package app.enhancer

import analytics.AnalyticsHolder
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.editor.listeners.ArgumentDelegate
import app.remove.premium.BaseFragment
import app.ui.EditorNavigator
import app.ui.onClick
import app.viewmodel.factories.LambdaDispatch
import com.google.firebase.messaging.FirebaseMessaging
import flows.launchInLifecycle
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import results.FragmentResults
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.EnhanceVideoTask
import viewbinding.ColorItemBinding

class VideoEnhancerUploadDialogFragment : BaseFragment() {

    /**
     * This is null when the argument is missing, and onViewCreated then throws through
     * requireNotNull.
     */
    private val inputTask: EnhanceVideoTask? by ArgumentDelegate<EnhanceVideoTask>(key = "video_task")

    private val viewModelLazy: Lazy<EnhanceVideoViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        LambdaDispatch.createViewModel({ viewModelStore }) { requireActivity() }
    }

    override fun getViewModel(): EnhanceVideoViewModel = viewModelLazy.value

    /** The task to upload, kept in the arguments under "video_task" where [inputTask] reads it. */
    var task: EnhanceVideoTask?
        get() = inputTask
        set(value) {
            // The existing bundle is reused so other arguments survive, and a null value stores
            // null under the key.
            arguments = (arguments ?: android.os.Bundle()).apply { putParcelable("video_task", value) }
        }

    private lateinit var binding: ColorItemBinding

    override fun observeViewModelState() {
        super.observeViewModelState()

        viewModelLazy.value.taskFlow.launchInLifecycle(viewLifecycleOwner) { task ->
            binding.statusText.text = if (task.isVideoUploaded) {
                getString(R.string.ai_video_enhance_downloading)
            } else {
                getString(R.string.ai_video_enhance_uploading)
            }

            // The click handler compares against this label, so the choice made here decides what
            // the button does.
            binding.actionButton.text = if (task.isVideoUploaded) {
                getString(R.string.canceled)
            } else {
                getString(R.string.cancel)
            }

            // Completed and failed tasks both deliver the task under "data".
            // dismissAllowingStateLoss still closes the dialog if the state was already saved.
            if (task.isCompleted) {
                //enhance success
                FragmentResults.sendResult(bundleOf("data" to task), this, "VideoEnhancerUploadDialogFragment")
                dismissAllowingStateLoss()

            } else if (task.isFailedAITask) {
                //enhance failed
                FragmentResults.sendResult(bundleOf("data" to task), this, "VideoEnhancerUploadDialogFragment")
                dismissAllowingStateLoss()

            } else {
                // Progress is shown only while the task is neither completed nor failed; for
                // example, a progress of 42 shows "42%".
                binding.progressText.text = "${task.progress}%"
            }
        }

    }

    override fun getTheme(): Int = R.style.AppTheme_MaterialAlertDialog_Centered

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return RemoveDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ColorItemBinding.inflate(inflater, null, false)

        // Back presses and outside touches cannot close the dialog, so only the button or the end
        // of the task closes it.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog == null) {
            return
        }
        // The window is stretched to full screen in onStart, after the dialog and its window
        // exist.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val task = requireNotNull(inputTask)
        // The view model state is seeded before taskState is read below.
        viewModelLazy.value.taskState.update { task }

        val viewModel = viewModelLazy.value
        val taskState = viewModel.taskState.value

        // a task without an id yet needs the push token first
        if (!taskState.isCompleted && taskState.taskId.isBlank()) {
            // The complete listener also fires when fetching the token fails, so onNewToken
            // receives failed tasks as well.
            FirebaseMessaging.getInstance()
                .token.addOnCompleteListener { viewModel.onNewToken(it) }
        }

        binding.actionButton.onClick {
            if (binding.actionButton.text == getString(R.string.cancel)) {
                lifecycleScope.launch {
                    viewModelLazy.value.cleanUpLocalVideo()

                    // This runs only after cleanUpLocalVideo returns, inside the same coroutine.
                    requireActivity().finish()
                }

            } else {
                EditorNavigator.openEditor(requireContext())
            }
        }

        // An empty bundle logs the launch event with no parameters.
        val analyticsBundle = Bundle()
        AnalyticsHolder.getInstance().logEvent("VIDEO_ENHANCER_UPLOAD_LAUNCH", analyticsBundle)
    }

}
