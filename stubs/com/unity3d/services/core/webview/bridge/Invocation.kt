// Stands in for the Unity Ads SDK's web view bridge Invocation; not served by any registry.
package com.unity3d.services.core.webview.bridge

/** A batch of native calls the ad web view asked for, with the answers to send back to it. */
class Invocation {
    /** The answers collected for the web view, in order. */
    val responses: MutableList<Any?> = mutableListOf()
}
