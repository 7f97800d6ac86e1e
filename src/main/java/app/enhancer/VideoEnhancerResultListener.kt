/*
 * Serves the result screen both as an activity-result callback and as a fragment-result listener.
 * An activity result with RESULT_OK (-1) runs and clears the action stored in the activity's
 * uploadTracker. A fragment result either closes the activity (kind 0) or passes a parcelled task
 * from the data key to the view model.
 */
package app.enhancer

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerResultListener(
    private val activity: VideoEnhancerActivity,
    private val kind: Int
) : FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            // Run the action that was waiting for this result, then forget it
            val pendingAction = activity.uploadTracker
            pendingAction?.invoke()
            // Clearing the action after it runs means each stored action runs at most once; any
            // other result code leaves it stored.
            activity.uploadTracker = null
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            else -> {
                // A bundle without data is ignored. A completed task is first stored with
                // updateTask and then reported through onTaskCompleted, in that order.
                val parcelable = bundle.getParcelable("data") as EnhanceVideoTask?
                if (parcelable != null) {
                    activity.viewModel.updateTask(parcelable)
                    if (parcelable.isCompleted) {
                        activity.viewModel.onTaskCompleted()
                    }
                }
            }
        }
    }
}
