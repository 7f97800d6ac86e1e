/*
 * Adapts full-screen ad events to several owners, chosen by the kind code passed to the
 * constructor. Kinds 0, 1 and 2 resume a waiting coroutine with true on dismissal and false on a
 * failed show: 0 serves an AppOpenAdManager, which also drops its ad, clears isLoaded and starts a
 * new load; 1 serves an InterstitialAd; 2 serves an AppOpenAd. Any other kind, such as the 3 set
 * by the secondary constructor, forwards dismissal and opening to a MediationInterstitialListener
 * for an AbstractAdViewAdapter. owner and target are cast on every event, so they must match the
 * kind.
 */
package ads

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class FullScreenCallback(
    private val owner: Any,
    private val target: Any,
    private val kind: Int
) : FullScreenContentCallback() {

    /**
     * Fixes kind at 3, the mediation listener path.
     */
    constructor(owner: AbstractAdViewAdapter, target: MediationInterstitialListener) : this(owner, target, 3) {}

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                val mgr = owner as AppOpenAdManager
                val continuation = target as CancellableContinuation<Boolean>
                // The callback is detached before the ad reference is dropped, so the finished ad
                // no longer reports to this object.
                mgr.appOpenAd?.fullScreenContentCallback = null
                mgr.appOpenAd = null
                mgr.isLoaded = false
                mgr.loadAd()
                continuation.resume(true)
            }
            1 -> {
                val ad = owner as InterstitialAd
                val continuation = target as CancellableContinuation<Boolean>
                ad.fullScreenContentCallback = null
                continuation.resume(true)
            }
            2 -> {
                val ad = owner as AppOpenAd
                val continuation = target as CancellableContinuation<Boolean>
                ad.fullScreenContentCallback = null
                continuation.resume(true)
            }
            else -> {
                val listener = target as MediationInterstitialListener
                val adapter = owner as AbstractAdViewAdapter
                listener.onAdClosed(adapter)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                val mgr = owner as AppOpenAdManager
                val continuation = target as CancellableContinuation<Boolean>
                mgr.appOpenAd?.fullScreenContentCallback = null
                mgr.appOpenAd = null
                mgr.isLoaded = false
                // On failure the coroutine resumes before the reload starts, the reverse of the
                // dismissal order.
                continuation.resume(false)
                mgr.loadAd()
            }
            1 -> {
                val ad = owner as InterstitialAd
                val continuation = target as CancellableContinuation<Boolean>
                ad.fullScreenContentCallback = null
                continuation.resume(false)
            }
            2 -> {
                val ad = owner as AppOpenAd
                val continuation = target as CancellableContinuation<Boolean>
                ad.fullScreenContentCallback = null
                continuation.resume(false)
            }
            else -> super.onAdFailedToShowFullScreenContent(adError)
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            // The coroutine kinds wait only for the ad to end, so the shown event is ignored for
            // them.
            0, 1, 2 -> {}
            else -> {
                val listener = target as MediationInterstitialListener
                val adapter = owner as AbstractAdViewAdapter
                listener.onAdOpened(adapter)
            }
        }
    }
}
