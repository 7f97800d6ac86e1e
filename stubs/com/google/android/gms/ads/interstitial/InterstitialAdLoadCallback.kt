// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

/** Receives the outcome of an interstitial load. */
abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
