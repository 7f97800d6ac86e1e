/*
 * Runs the save flow of the result screen: kind 0 saves directly through the view model, and any
 * other kind is the save click, which logs an event, pauses the slider and picks a route. The save
 * goes straight through when billing is supported or when the saved-video count is 0. Otherwise a
 * reached limit opens a service dialog; below the limit a download dialog opens whose callback
 * wraps a kind 0 instance of this class, so the save happens only through that dialog.
 */
package app.enhancer

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsHolder
import app.context.AppContextHolder
import app.preferences.AppPreferences
import app.rating.DownloadEnhanceImageFragment
import app.rating.ServiceDialogFragment
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

class VideoEnhancerSaveAction(
    private val activity: VideoEnhancerActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.viewModel.saveEnhancedVideo()
                Unit
            }

            else -> {
                val bundle = Bundle()
                AnalyticsHolder.instance.analytics.logEvent("VIDEO_ENHANCER_RESULT_CLICK_SAVE", bundle)
                // Playback is paused before any save or dialog starts.
                activity.binding.slider.pauseAll()
                if (AppPreferences.isBillingSupported()) {
                    activity.viewModel.saveEnhancedVideo()
                } else {
                    // The first saved video needs no extra step
                    if (AppPreferences.getIntPref(
                            AppContextHolder.get(),
                            "SAVED_ENHANCE_VIDEO_COUNT"
                        ) == 0 ) {
                        activity.viewModel.saveEnhancedVideo()
                    } else {
                        // The limit is checked only after the count, so a count of 0 saves even
                        // when the limit is reached.
                        if (activity.viewModel.isLimitReached()) {
                            val supportFragmentManager2: FragmentManager = activity.supportFragmentManager
                            val fragment = ServiceDialogFragment()
                            fragment.setArguments(
                                com.bumptech.glide.c_2.j("service" to "enhance_video", "media_type" to "video")
                            )
                            fragment.show(supportFragmentManager2, null as String?)
                        } else {
                            val saveAction = VideoEnhancerSaveAction(activity, 0)
                            val fragmentManager2 = activity.supportFragmentManager
                            val callback = PremiumDialogCallback(activity, saveAction)
                            val fragment2 = DownloadEnhanceImageFragment()
                            fragment2.setArguments(com.bumptech.glide.c_2.j("BUNDLE_SERVICE" to "snap_bg"))
                            // The callback is held on this fragment instance only and is not part
                            // of its arguments.
                            fragment2.callback = callback
                            fragment2.show(fragmentManager2, "DownloadEnhanceImageFragment")
                        }
                    }
                }
                Unit
            }
        }
    }
}
