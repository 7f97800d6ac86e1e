// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** SDK entry point. */
object MobileAds {
    /** Completes on the main thread with an empty status: no mediation adapter is present. */
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        OfflineAds.post { listener.onInitializationComplete(object : InitializationStatus {}) }
    }

    private val requestConfiguration = RequestConfiguration()

    /** The settings applied to every ad request: all tags unspecified. */
    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = requestConfiguration
}
