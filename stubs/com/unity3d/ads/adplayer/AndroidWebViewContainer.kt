// Stands in for Unity Ads' AndroidWebViewContainer; not served by any registry.
package com.unity3d.ads.adplayer

import android.view.MotionEvent
import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Holds the web view an ad plays in; no ad ever loads on this device. */
class AndroidWebViewContainer {
    /** The ad web view's touch handler: with no ad showing, a touch is never consumed. */
    fun a(view: View?, event: MotionEvent?): Boolean = false

    companion object {
        /** The container's window insets listener: the insets pass through unchanged. */
        @JvmStatic
        fun b(container: AndroidWebViewContainer, view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
    }
}
