/*
 * Turns a rewarded ad's full-screen events into one Boolean result and manages the owner's cached
 * ad. On dismissal it reports the granted flag that RewardEarnedListener sets, and a failure to
 * show reports true. Variant 0 clears a RewardedAdLoader's ad and reloads as soon as the ad shows.
 * Any other variant clears a RewardedAdManager's ad and reloads only after dismissal or a failure
 * to show.
 */
package app.ads

import ads.RewardedAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class RewardedAdCallback(val rewardedAd: RewardedAd, val resultCallback: (Boolean) -> Unit, val granted: Ref.BooleanRef, val owner: Any, val variant: Int) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        when (variant) {
            0 -> {
                rewardedAd.fullScreenContentCallback = null
                // The flag is read only at dismissal, so it reflects any reward that
                // RewardEarnedListener set before then.
                val value = granted.element
                resultCallback.invoke(value)

            }

            else -> {
                rewardedAd.fullScreenContentCallback = null
                val callback: (Boolean) -> Unit = resultCallback
                val granted: Boolean = granted.element
                callback.invoke(granted)
                owner as RewardedAdManager
                owner.rewardedAd = null
                owner.load()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (variant) {
            0 -> {
                rewardedAd.fullScreenContentCallback = null
                resultCallback.invoke(true)

            }

            else -> {
                rewardedAd.fullScreenContentCallback = null
                resultCallback.invoke(true)
                owner as RewardedAdManager
                owner.rewardedAd = null
                owner.load()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (variant) {
            0 -> {
                owner as RewardedAdLoader
                owner.rewardedAd = null
                owner.loadAd()

            }

            else -> super.onAdShowedFullScreenContent()
        }
    }
}
