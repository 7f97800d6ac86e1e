/*
 * After a 200 ms delay, hands the watermark view to c_2.M with a kind-0 BottomSheetLauncher. It
 * then starts launchInLifecycle on the watermark flag with a kind-1 launcher, which shows or hides
 * that view for a Boolean.
 */
package app.remove.premium

import android.view.View
import app.onboarding.ui.OnboardingComposables
import com.bumptech.glide.c_2
import kotlinx.coroutines.delay

class DelayedListenerSetup(
    private val activity: BaseActivity
) {
    suspend fun run() {
        delay(200L)

        // Nothing to wire up when the layout has no watermark view
        if (activity.findViewById<View?>(2131363459) == null) return

        activity.findViewById<View?>(2131363459)
            ?.let { c_2.M(it,
                BottomSheetLauncher(activity, 0)
            ) }

        // Skipped by the early return above, so no flag observer starts when the view is missing.
        OnboardingComposables.launchInLifecycle(
            activity.viewModel.watermarkEnabledState,
            activity,
            BottomSheetLauncher(activity, 1)
        )
    }
}
