// Stands in for the Unity Ads SDK's SharedInstances (web view bridge); not served by any registry.
package com.unity3d.services.core.webview.bridge

/**
 * The bridge's shared state. No ad web view is ever created here (ads fail to load), so the
 * answers of an invocation have nobody to go to: they are dropped.
 */
object SharedInstances {

    /** Hands [invocation]'s answers to the ad web view (the SDK's shrunk name); with none, they are dropped. */
    @JvmStatic
    fun a(invocation: Invocation) {
        invocation.responses.clear()
    }
}
