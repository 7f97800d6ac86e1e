// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk): com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener; not served by any registry.
package com.bytedance.sdk.openadsdk.api.open

/** Events of a shown Pangle app-open ad; with this stand-in no Pangle ad ever loads, so none arrive. */
interface PAGAppOpenAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
