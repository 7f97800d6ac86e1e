/*
 * Delivers two kinds of result back to BackgroundGenerationActivity: the aspect ratio chosen in
 * the resize sheet, and the return from the premium plan screen.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import app.preferences.AppPreferences
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class ResizeResultListener constructor(private val activity: BackgroundGenerationActivity) :
    FragmentResultListener, ActivityResultCallback<ActivityResult> {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val aspectRatio = result.getParcelable<AspectRatio>("data")
        // A result without an AspectRatio under "data" is ignored; otherwise the ratio is stored
        // before onAspectRatioChanged so the view model already sees the new value.
        if (aspectRatio != null) {
            val viewModel = activity.viewModel
            viewModel.selectedAspectRatio = aspectRatio
            viewModel.onAspectRatioChanged()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // The activity result code is not checked; only whether billing is now supported decides
        // the refresh.
        if (AppPreferences.isBillingSupported()) {
            activity.viewModel.onBillingAvailable()
        }
    }
}
