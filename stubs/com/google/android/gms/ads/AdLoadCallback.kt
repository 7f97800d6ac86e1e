// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdLoadCallback.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

/** Receives the outcome of a full-screen ad load. */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

/** How this stand-in answers: like the SDK on a device with no network, on the main thread. */
internal object OfflineAds {
    private const val DOMAIN = "com.google.android.gms.ads"

    /** Posts [block] to the main thread, where the SDK delivers its callbacks. */
    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** The error every load reports. */
    fun networkError(): LoadAdError = LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "Network error.", DOMAIN)

    /** Reports a failed load to [callback] on the main thread. */
    fun <AdT> failLoad(callback: AdLoadCallback<AdT>) {
        post { callback.onAdFailedToLoad(networkError()) }
    }
}
