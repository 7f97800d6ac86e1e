// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.mediation.MediationNativeAdCallback.
package com.google.android.gms.ads.mediation

/** What a mediated native ad reports back; no mediation adapter runs with this stand-in. */
interface MediationNativeAdCallback : MediationAdCallback
