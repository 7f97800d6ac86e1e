// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.mediation.MediationAppOpenAdCallback.
package com.google.android.gms.ads.mediation

/** What a mediated appopen ad reports back; no mediation adapter runs with this stand-in. */
interface MediationAppOpenAdCallback : MediationAdCallback
