package app.callbacks

import ads.InterstitialAdHolder
import app.ads.InterstitialAdManager
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Interstitial load outcome for the target picked by kind: 1 an InterstitialAdManager, 3 an
 * InterstitialAdHolder (each keeps the ad and clears its loading flag), any other kind a
 * continuation resumed with the ad, or null when the load fails.
 */
class InterstitialLoadCallback(private val target: Any, val kind: Int) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) = finish(ad)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = finish(null)

    @Suppress("UNCHECKED_CAST")
    private fun finish(ad: InterstitialAd?) {
        when (kind) {
            1 -> {
                val manager = target as InterstitialAdManager
                manager.interstitialAd = ad
                manager.loading = false
            }
            3 -> {
                val holder = target as InterstitialAdHolder
                holder.interstitialAd = ad
                holder.isLoading = false
            }
            else -> {
                val continuation = target as CancellableContinuation<InterstitialAd?>
                // A continuation cancelled by its timeout ignores the late result.
                if (continuation.isActive) continuation.resume(ad)
            }
        }
    }
}
