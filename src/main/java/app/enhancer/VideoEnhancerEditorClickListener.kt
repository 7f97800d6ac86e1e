/*
 * Handles the two buttons of the video enhancer editor: kind 0 logs a back event and goes back,
 * and any other kind logs the chosen quality and decides how enhancement may start. Processing
 * starts at once when billing is supported or when the saved-video count is 0. Otherwise Full HD
 * quality goes through an interstitial ad, or skips it when ads cannot be shown, and every other
 * quality opens the premium plan screen.
 */
package app.enhancer

import android.os.Bundle
import android.view.View
import ads.AdsManager
import ads.InterstitialAdHolder
import app.analytics.AnalyticsHolder
import app.context.AppContextHolder
import app.editor.TaggedCallback
import app.preferences.AppPreferences
import app.passport.ui.PremiumPlanNavigator
import app.video.slider.QualityLevel
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity

class VideoEnhancerEditorClickListener(
    private val activity: VideoEnhancerEditorActivity,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        val unit = Unit
        when (kind) {
            0 -> {
                val view = arg as View
                val bundle = Bundle()
                AnalyticsHolder.instance.analytics.logEvent("ENHANCE_VIDEO_CLICK_BACK", bundle)
                activity.onBackPressed()
                return unit
            }

            else -> {
                val view2 = arg as View
                val quality = activity.binding.qualitySelector.currentQuality.value
                val pairs = arrayOf("quality" to quality)
                val bundle2 = com.bumptech.glide.c_2.j(*pairs)
                AnalyticsHolder.instance.analytics.logEvent("ENHANCE_VIDEO_START_ENHANCE", bundle2)
                // The trim is applied before any branch below runs, so every path starts with the
                // trim already set.
                activity.binding.trimmerView.applyTrim()
                if (AppPreferences.isBillingSupported()) {
                    activity.startProcessing()
                } else {
                    // A stored count of 0 lets the request start directly, whatever quality is
                    // selected.
                    if (AppPreferences.getIntPref(
                            AppContextHolder.get(),
                            "SAVED_ENHANCE_VIDEO_COUNT"
                        ) == 0
                    ) {
                        activity.startProcessing()
                    } else if (activity.binding.qualitySelector.currentLevel == QualityLevel.QUALITY_FHD) {
                        // Show an ad first when one is available
                        val action = VideoEditorAction(activity, 2)
                        // Processing is marked off first; the tagged callback built around action
                        // 2 continues once the ad ends, or it is invoked at once with true when
                        // ads cannot be shown.
                        activity.viewModel().setProcessing(false)
                        val adsManager =
                            activity.syncLazy.value as AdsManager
                        val callback =
                            TaggedCallback(24, action, activity)
                        if (adsManager.canShowAds()) {
                            (adsManager.adTrackingLazy.value as InterstitialAdHolder).show(activity, callback)
                        } else {
                            callback.invoke(true)
                        }
                    } else {
                        val intent =
                            PremiumPlanNavigator.createIntent(activity, "select_enhance_video_quality", null, 12)
                        // The premium plan screen is opened through the launcher named
                        // pickVideoLauncher, with source tag select_enhance_video_quality.
                        activity.pickVideoLauncher.launch(intent)
                    }
                }
                return unit
            }
        }
    }
}
