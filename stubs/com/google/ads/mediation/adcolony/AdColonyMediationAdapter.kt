// Stand-in for the AdMob AdColony mediation adapter: com.google.ads.mediation.adcolony.AdColonyMediationAdapter.
package com.google.ads.mediation.adcolony

import com.adcolony.sdk.AdColonyAppOptions

/** The adapter's shared AdColony options. */
object AdColonyMediationAdapter {
    private val appOptions = AdColonyAppOptions()

    @JvmStatic
    fun getAppOptions(): AdColonyAppOptions = appOptions
}
