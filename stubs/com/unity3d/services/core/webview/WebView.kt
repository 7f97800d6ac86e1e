// Stands in for Unity Ads' WebView; not served by any registry.
package com.unity3d.services.core.webview

import android.content.Context
import android.view.View
import androidx.core.view.WindowInsetsCompat

/** The web view Unity Ads runs its ad code in; no ad ever loads on this device. */
open class WebView(context: Context) : android.webkit.WebView(context) {
    companion object {
        /** The web view's window insets listener: the insets pass through unchanged. */
        @JvmStatic
        fun a(webView: WebView, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }
}
