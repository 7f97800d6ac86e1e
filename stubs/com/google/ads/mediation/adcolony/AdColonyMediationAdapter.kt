// Stand-in for the AdMob AdColony mediation adapter: com.google.ads.mediation.adcolony.AdColonyMediationAdapter.
package com.google.ads.mediation.adcolony

import com.adcolony.sdk.AdColonyAppOptions
import com.google.android.gms.ads.AdError

/** The adapter's shared AdColony options. */
object AdColonyMediationAdapter {
    const val TAG = "AdColonyMediationAdapter"

    private val appOptions = AdColonyAppOptions()

    @JvmStatic
    fun getAppOptions(): AdColonyAppOptions = appOptions

    /** An adapter error with [code] and [message], in the adapter's error domain. */
    @JvmStatic
    fun createAdapterError(code: Int, message: String): AdError =
        AdError(code, message, "com.google.ads.mediation.adcolony")
}
