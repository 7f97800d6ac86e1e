// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdLoader.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

/** Loads native ads; every load fails with a network error. */
class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAd(request: AdRequest) {
        val listener = adListener ?: return
        OfflineAds.post { listener.onAdFailedToLoad(OfflineAds.networkError()) }
    }

    /** Builds a loader for one ad unit. */
    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /** The listener is kept by the SDK for loaded ads; none ever loads here. */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adListener)
    }
}
