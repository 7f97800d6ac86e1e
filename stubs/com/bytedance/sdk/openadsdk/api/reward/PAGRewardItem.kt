// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk): com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem; not served by any registry.
package com.bytedance.sdk.openadsdk.api.reward

/** The reward a Pangle rewarded ad grants (its name and amount are not read by the app). */
class PAGRewardItem
