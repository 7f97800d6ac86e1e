// Stands in for the Unity Ads SDK's INativeTokenGeneratorListener; not served by any registry.
package com.unity3d.services.ads.token

/** Told the ad token once it is generated (null when none could be made). */
interface INativeTokenGeneratorListener {
    fun onReady(token: String?)
}
