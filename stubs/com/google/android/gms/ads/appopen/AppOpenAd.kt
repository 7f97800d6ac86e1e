// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.appopen.AppOpenAd.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OfflineAds

/** An app-open ad; no instance is ever loaded here. */
abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    /** Receives the outcome of an app-open load. */
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /** Fails with a network error, as the SDK does with no network. */
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAdLoadCallback) {
            OfflineAds.failLoad(loadCallback)
        }
    }
}
