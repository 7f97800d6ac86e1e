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

    /**
     * A banner with no ad: as wide as it is given and as tall as its ad size at most (nothing before a
     * size is set), so the empty banner never takes a screen's free height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val width = adSize?.let { (it.width * density).toInt() } ?: 0
        val height = adSize?.let { (it.height * density).toInt() } ?: 0
        val maxHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) height else MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), minOf(height, maxHeight))
    }

    fun destroy() {
        adListener = null
    }
}
