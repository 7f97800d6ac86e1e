// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.initialization.OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization

/** Told when MobileAds.initialize completes. */
fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(initializationStatus: InitializationStatus)
}
