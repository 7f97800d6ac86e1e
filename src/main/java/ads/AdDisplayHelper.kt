/*
 * Loads and then shows a single interstitial or app-open ad on the splash activity, and suspends
 * the caller until the show finishes. Each method waits up to 30 seconds for a load. If nothing
 * loaded it returns false; otherwise it returns the Boolean that the full-screen callback hands
 * back.
 */
package ads

import android.content.Context
import app.callbacks.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class AdDisplayHelper(private val context: Context) {

    suspend fun showInterstitialAd(activity: SplashScreenActivity): Boolean {
        // withTimeoutOrNull yields null in two cases: when the load callback resumes with null,
        // and when 30 000 ms pass first. A timeout also cancels the pending wait.
        val interstitialAd = withTimeoutOrNull(30_000L) {
            suspendCancellableCoroutine<InterstitialAd?> { cont ->
                val request = AdRequest.Builder().build()
                InterstitialAd.load(context, "YOUR_INTERSTITIAL_AD_UNIT_ID", request, InterstitialLoadCallback(cont, 4))
            }
        }

        if (interstitialAd == null) return false

        return suspendCancellableCoroutine { cont ->
            interstitialAd.fullScreenContentCallback = FullScreenCallback(interstitialAd, cont, 1)
            interstitialAd.show(activity)
        }
    }

    suspend fun showAppOpenAd(activity: SplashScreenActivity): Boolean {
        val appOpenAd = withTimeoutOrNull(30_000L) {
            suspendCancellableCoroutine<AppOpenAd?> { cont ->
                val request = AdRequest.Builder().build()
                AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", request, AppOpenLoadListener(cont))
            }
        }

        if (appOpenAd == null) return false

        return suspendCancellableCoroutine { cont ->
            appOpenAd.fullScreenContentCallback = FullScreenCallback(appOpenAd, cont, 2)
            appOpenAd.show(activity)
        }
    }
}
