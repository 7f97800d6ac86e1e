// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.interstitial.InterstitialAd.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OfflineAds

/** A full-screen interstitial ad; no instance is ever loaded here. */
abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        /** Fails with a network error, as the SDK does with no network. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            OfflineAds.failLoad(loadCallback)
        }
    }
}
