/*
 * Loads one rewarded ad at a time for a fixed ad unit, shows it, and reports the outcome through
 * onResult. isLoading and rewardedAd guard against overlapping loads, and reset clears both.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads.RewardEarnedListener
import app.ads.RewardedAdCallback
import app.callbacks.RewardedLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import kotlin.jvm.internal.Ref

class RewardedAdManager(
    private val context: Context,
    private val adUnitId: String
) {
    /** The placement (e.g. REWARDED_ANDROID) names the ad slot; the ad unit id alone decides the load. */
    constructor(context: Context, placement: String, adUnitId: String) : this(context, adUnitId)

    var rewardedAd: RewardedAd? = null
    var isLoading = false

    fun isLoaded(): Boolean = rewardedAd != null

    fun load() {
        if (isLoading || rewardedAd != null) return
        isLoading = true

        val request = AdRequest.Builder().build()
        RewardedAd.load(
            context,
            adUnitId,
            request,
            RewardedLoadCallback(this, 3)
        )
    }

    fun show(activity: Activity, onResult: (granted: Boolean) -> Unit) {
        // If a load is pending or no ad is held, show reports true at once without displaying
        // anything. The no-ad path also starts a load.
        if (isLoading) {
            onResult(true)
            return
        }

        val ad = rewardedAd
        if (ad == null) {
            load()
            onResult(true)
            return
        }

        // One BooleanRef is passed to both the reward listener and the content callback, so the
        // two share state for this show.
        val rewarded = Ref.BooleanRef()

        ad.fullScreenContentCallback = RewardedAdCallback(ad, onResult, rewarded, this, 1)

        ad.show(activity, RewardEarnedListener(rewarded, 1))
    }

    fun reset() {
        rewardedAd = null
        isLoading = false
    }
}
