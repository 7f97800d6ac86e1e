package callbacks

import ads.RewardedAdManager
import app.ads.RewardedAdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Rewarded load outcome for the owner picked by kind: 1 a RewardedAdLoader, any other kind (3) a
 * RewardedAdManager. The owner keeps the ad (none on failure) and clears its loading flag.
 */
class RewardedLoadCallback(private val owner: Any, val kind: Int) : RewardedAdLoadCallback() {

    override fun onAdLoaded(ad: RewardedAd) = finish(ad)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = finish(null)

    private fun finish(ad: RewardedAd?) {
        when (kind) {
            1 -> {
                val loader = owner as RewardedAdLoader
                loader.rewardedAd = ad
                loader.loading = false
            }
            else -> {
                val manager = owner as RewardedAdManager
                manager.rewardedAd = ad
                manager.isLoading = false
            }
        }
    }
}
