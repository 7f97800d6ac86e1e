// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.rewarded.RewardedAd.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OfflineAds
import com.google.android.gms.ads.OnUserEarnedRewardListener

/** A full-screen rewarded ad; no instance is ever loaded here. */
abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        /** Fails with a network error, as the SDK does with no network. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: RewardedAdLoadCallback) {
            OfflineAds.failLoad(loadCallback)
        }
    }
}
