// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.rewarded.RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

/** Receives the outcome of a rewarded ad load. */
abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
