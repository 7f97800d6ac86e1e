// Stands in for the Unity Ads SDK's IInvocationCallbackInvoker; not served by any registry.
package com.unity3d.services.core.webview.bridge

/** Sends an invocation's answers back to the ad web view. */
interface IInvocationCallbackInvoker {
    fun invokeCallback(invocation: Invocation)
}
