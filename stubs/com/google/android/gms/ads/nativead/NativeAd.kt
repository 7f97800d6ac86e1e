// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.nativead.NativeAd.
package com.google.android.gms.ads.nativead

/** A native ad; no instance is ever loaded here. */
abstract class NativeAd {
    abstract fun destroy()

    /** Told when a native ad has loaded. */
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
