// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads

/** Events of a banner or native ad load. */
abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
