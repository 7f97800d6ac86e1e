// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.rewarded.RewardItem.
package com.google.android.gms.ads.rewarded

/** The reward a rewarded ad grants. */
interface RewardItem
