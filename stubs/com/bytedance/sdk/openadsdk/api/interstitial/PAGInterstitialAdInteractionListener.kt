// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk): com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener; not served by any registry.
package com.bytedance.sdk.openadsdk.api.interstitial

/** Events of a shown Pangle interstitial ad; with this stand-in no Pangle ad ever loads, so none arrive. */
interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
