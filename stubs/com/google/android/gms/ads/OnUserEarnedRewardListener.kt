// Stand-in for the Google Mobile Ads SDK (play-services-ads): com.google.android.gms.ads.OnUserEarnedRewardListener.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

/** Told when the user earns the reward of a rewarded ad. */
fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: RewardItem)
}
