// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdView.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

/** A banner view; it stays empty, since its loads fail with a network error. */
class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null
    private var adListener: AdListener? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    fun loadAd(request: AdRequest) {
        val listener = adListener ?: return
        OfflineAds.post { listener.onAdFailedToLoad(OfflineAds.networkError()) }
    }

    fun destroy() {
        adListener = null
    }
}
