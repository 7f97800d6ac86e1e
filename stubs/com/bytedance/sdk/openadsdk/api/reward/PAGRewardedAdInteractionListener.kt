// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk): com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener; not served by any registry.
package com.bytedance.sdk.openadsdk.api.reward

/** Events of a shown Pangle rewarded ad; with this stand-in no Pangle ad ever loads, so none arrive. */
interface PAGRewardedAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()

    fun onUserEarnedReward(item: PAGRewardItem?)

    fun onUserEarnedRewardFail(code: Int, message: String?)
}
