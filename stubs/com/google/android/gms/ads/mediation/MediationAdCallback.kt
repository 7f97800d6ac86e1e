// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.mediation.MediationAdCallback.
package com.google.android.gms.ads.mediation

/** What a mediated ad reports back to the Mobile Ads SDK; no mediation adapter runs with this stand-in. */
interface MediationAdCallback {
    fun reportAdClicked()

    fun reportAdImpression()

    fun onAdOpened()

    fun onAdClosed()
}
