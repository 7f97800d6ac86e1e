// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk): com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener; not served by any registry.
package com.bytedance.sdk.openadsdk.api.nativeAd

/** Events of a shown Pangle native ad; with this stand-in no Pangle ad ever loads, so none arrive. */
interface PAGNativeAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
