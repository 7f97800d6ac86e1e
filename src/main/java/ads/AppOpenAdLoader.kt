/*
 * Loads an app open ad into AppOpenAdManager and suspends until the load finishes, skipping the
 * request while another load is in flight or while a fresh ad is already held. The manager's
 * isShowingAd flag serves here as the load-in-progress marker, and AppOpenAdLoadListener clears it
 * and records the ad and its load time.
 */
package ads

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import kotlin.coroutines.resume

class AppOpenAdLoader(private val manager: AppOpenAdManager) {
    suspend fun load() {
        suspendCancellableCoroutine<Boolean> { continuation ->
            if (manager.isShowingAd) {
                continuation.resume(false)
                return@suspendCancellableCoroutine
            }
            val loadedAd = manager.appOpenAd
            val loadTime = manager.loadTime
            // A loaded ad is reused for up to four hours
            if (loadedAd != null && Date().time - loadTime < 14400000L) {
                continuation.resume(true)
                return@suspendCancellableCoroutine
            }
            // Marked before the request so a second call returns false immediately instead of
            // starting a parallel load.
            manager.isShowingAd = true
            val request = AdRequest.Builder().build()
            val callback = AppOpenAdLoadListener(manager, continuation)
            AppOpenAd.load(manager.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, callback)
        }
    }
}
