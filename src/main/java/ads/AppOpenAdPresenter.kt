/*
 * Shows the cached app open ad over the current foreground activity when ads are allowed and the
 * ad is under four hours old; otherwise it starts a new load. present waits 100 ms first, then
 * returns early if isLoadingAd is set, clearing the flag so only one presentation is skipped. The
 * suspension ends when FullScreenCallback with kind 0 reports that the ad was dismissed or failed
 * to show.
 */
package ads

import app.billing.RemoteConfig
import com.google.android.gms.ads.AdActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import ixvelio.app.remove.screen.login.LoginActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import java.util.Date
import kotlin.coroutines.resume

class AppOpenAdPresenter(private val manager: AppOpenAdManager) {
    suspend fun present() {
        delay(100L)
        if (manager.isLoadingAd) {
            manager.isLoadingAd = false
            return
        }
        val adsEnabledAndConsentReady = RemoteConfig.adsEnabled() && manager.consentHelper.isReady()
        if (!adsEnabledAndConsentReady) return
        val activity = manager.activity
        // No ad is shown over the splash, login or ad activity, or when no activity is tracked.
        if (activity is SplashScreenActivity || activity is AdActivity || activity is LoginActivity || activity == null) {
            return
        }

        suspendCancellableCoroutine<Boolean> { continuation ->
            if (manager.isLoaded || manager.activity == null) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            val ad = manager.appOpenAd
            val loadTime = manager.loadTime
            if (ad != null && Date().time - loadTime < 14400000L) {
                ad.fullScreenContentCallback = FullScreenCallback(manager, continuation, 0)
                val currentActivity = manager.activity
                if (currentActivity != null) {
                    manager.isLoaded = true
                    ad.show(currentActivity)
                }
            } else {
                // A stale or missing ad triggers a fresh load, and the call ends without showing
                // anything.
                manager.loadAd()
                continuation.resume(false)
            }
        }
    }
}
