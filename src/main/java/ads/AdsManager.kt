/*
 * Gates ad display on a remote ads switch and on user consent, starts the ads SDK, and routes show
 * requests for interstitial and rewarded formats to lazily built loaders. initAds must run first:
 * it sets started, may ask for consent through the UMP consent information, then runs
 * AdsSdkInitializer under a 30-second timeout. Each show method checks canShowAds, and when ads
 * are off or consent is not ready it calls onComplete(true) at once so callers carry on as if the
 * ad had finished. Rewarded requests fall back to the shared interstitial holder while the
 * rewarded ad loads.
 */
package ads

import app.ads.ConsentHelper
import androidx.fragment.app.FragmentActivity
import app.billing.RemoteConfig
import callbacks.ConsentFailureCallback
import config.ContextHelper
import consent.ConsentUpdateListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import wrappers.CallbackWrapper
import kotlin.coroutines.resume

class AdsManager(
    @JvmField val context: android.content.Context,
    val consentHelper: ConsentHelper,
    val adConfig: AdDisplayHelper,
    val appOpenManager: AppOpenAdManager,
    config: AdConfig
) {
    /**
     * Set before any early return in initAds, so it reads true even when ads are disabled or
     * consent is refused.
     */
    var started = false
        private set

    suspend fun initAds(activity: android.app.Activity) {
        started = true
        if (!RemoteConfig.adsEnabled()) return

        // The consent prompt runs only when the IS_GDPR_ENABLED flag is set; otherwise consent
        // counts as granted.
        val consentGranted = if (ContextHelper.getInstance().getBoolean("IS_GDPR_ENABLED")) {
            requestConsent(activity)
        } else {
            true
        }
        if (!consentGranted) return

        // If initialization has not completed within 30000 ms the block yields null and only an
        // error is logged; initAds returns normally either way.
        withTimeoutOrNull(30000L) {
            AdsSdkInitializer(this@AdsManager).run()
        } ?: run {
            AppLogger.error(Throwable("Cannot init ads sdk"))
        }
    }

    /**
     * Suspends until one of the two consent listeners, or the check below, resumes with the
     * consent outcome.
     */
    private suspend fun requestConsent(activity: android.app.Activity): Boolean = suspendCancellableCoroutine { continuation ->
        val params = com.google.android.ump.ConsentRequestParameters.Builder()
        val updateListener = ConsentUpdateListener(continuation, consentHelper, activity)
        val failureCallback = ConsentFailureCallback(14, continuation, consentHelper)
        val consentInformation = consentHelper.consentInformation
        consentInformation.requestConsentInfoUpdate(activity, params.build(), updateListener, failureCallback)
        // When stored consent already allows ad requests, the call resumes with true without
        // waiting for the listeners.
        if (consentInformation.canRequestAds()) {
            continuation.resume(true)
        }
    }

    /**
     * Kept as a public Lazy that the private property below delegates to, so the holder is built
     * only on first use.
     */
    val interstitialHolderLazy = lazy {
        InterstitialAdHolder(context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }
    private val interstitialHolder: InterstitialAdHolder by interstitialHolderLazy

    val adTrackingLazy = lazy {
        TrackingLoadingAdsArguments(context, "TRACKING_LOADING_PLACEMENT", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }
    private val nativeAdsLoader: TrackingLoadingAdsArguments by adTrackingLazy

    val bannerLazy = lazy {
        LoadingBannerAdsArguments(context, "LOADING_BANNER", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }
    private val bannerLoader: LoadingBannerAdsArguments by bannerLazy

    private val appOpenRewardedLoader: RewardedAdManager by lazy {
        RewardedAdManager(context, "APP_OPEN_REWARDED_ANDROID", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private val rewardedAdManager: RewardedAdManager by lazy {
        RewardedAdManager(context, "REWARDED_ANDROID", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    private val rewardedAdM16Manager: RewardedAdManager by lazy {
        RewardedAdManager(context, "REWARDED_M16_ANDROID", "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
    }

    /**
     * Returns the REWARDED_M16_ANDROID manager, which the show methods in this class never use.
     */
    fun getRewardedManager(): RewardedAdManager = rewardedAdM16Manager

    fun canShowAds(): Boolean {
        return RemoteConfig.adsEnabled() && consentHelper.isReady()
    }

    fun showInterstitial(activity: android.app.Activity, onComplete: (Boolean) -> Unit) {
        if (canShowAds()) {
            interstitialHolder.show(activity, onComplete)
        } else {
            onComplete(true)
        }
    }

    /**
     * Shows the APP_OPEN_REWARDED_ANDROID rewarded ad if it is loaded; otherwise starts its load
     * and shows the interstitial instead, with onComplete wrapped in CallbackWrapper.
     */
    fun showRewarded(fragment: FragmentActivity, onComplete: (Boolean) -> Unit) {
        if (canShowAds()) {
            if (appOpenRewardedLoader.isLoaded()) {
                appOpenRewardedLoader.show(fragment, onComplete)
            } else {
                appOpenRewardedLoader.load()
                // Fall back to an interstitial while the rewarded ad loads
                val wrappedCallback = CallbackWrapper(4, onComplete)
                interstitialHolder.show(fragment, wrappedCallback)
            }
        } else {
            onComplete(true)
        }
    }

    /**
     * Uses the REWARDED_ANDROID rewarded manager, with the same interstitial fallback as
     * showRewarded.
     */
    fun showAppOpenOrInterstitial(activity: android.app.Activity, onComplete: (Boolean) -> Unit) {
        if (canShowAds()) {
            if (rewardedAdManager.isLoaded()) {
                rewardedAdManager.show(activity, onComplete)
            } else {
                rewardedAdManager.load()
                val wrappedCallback = CallbackWrapper(5, onComplete)
                interstitialHolder.show(activity, wrappedCallback)
            }
        } else {
            onComplete(true)
        }
    }
}
