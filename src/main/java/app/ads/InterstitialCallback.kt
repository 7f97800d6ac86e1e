/*
 * Passes the full-screen events of one interstitial ad to an optional Boolean callback and to the
 * object that holds the ad. Dismissal passes true and a failure to show passes false, each after
 * the callback detaches itself from the ad. Once the ad shows, the owner's ad field is cleared and
 * a new load starts. Variant 0 treats the owner as an InterstitialAdManager and any other value as
 * an InterstitialAdHolder.
 */
package app.ads

import ads.InterstitialAdHolder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialCallback(val interstitialAd: InterstitialAd, val dismissCallback: ((Boolean) -> Unit)?, val owner: Any, val variant: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (variant) {
            0 -> {
                interstitialAd.fullScreenContentCallback = null
                dismissCallback?.invoke(true)

            }

            else -> {
                interstitialAd.fullScreenContentCallback = null
                dismissCallback?.invoke(true)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (variant) {
            0 -> {
                interstitialAd.fullScreenContentCallback = null
                dismissCallback?.invoke(false)

            }

            else -> {
                interstitialAd.fullScreenContentCallback = null
                dismissCallback?.invoke(false)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variant) {
            0 -> {
                // The cast throws ClassCastException if the owner is not the type its variant
                // expects.
                owner as InterstitialAdManager
                owner.interstitialAd = null
                owner.loadAd()

            }

            else -> {
                owner as InterstitialAdHolder
                owner.interstitialAd = null
                owner.load()
            }
        }
    }
}
