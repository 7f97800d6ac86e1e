// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.mediation.MediationInterstitialListener.
package com.google.android.gms.ads.mediation

import com.google.ads.mediation.AbstractAdViewAdapter

/** Receives a mediated interstitial's events; no mediation adapter runs with this stand-in. */
interface MediationInterstitialListener {
    fun onAdClosed(adapter: AbstractAdViewAdapter)

    fun onAdOpened(adapter: AbstractAdViewAdapter)
}
