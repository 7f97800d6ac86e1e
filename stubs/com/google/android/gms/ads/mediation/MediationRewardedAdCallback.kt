// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.mediation.MediationRewardedAdCallback.
package com.google.android.gms.ads.mediation

/** What a mediated rewarded ad reports back; no mediation adapter runs with this stand-in. */
interface MediationRewardedAdCallback : MediationAdCallback {
    fun onUserEarnedReward()

    fun onVideoComplete()
}
