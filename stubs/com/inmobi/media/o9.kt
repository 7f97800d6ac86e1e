// Stands in for an InMobi SDK internal ad view component (obfuscated as com.inmobi.media.o9); not served by any registry.
package com.inmobi.media

import android.view.View

/** An InMobi ad view component; the SDK never starts on this device, so it never shows an ad to click. */
class o9 {
    companion object {
        /** Handles a click on the component's view; with no ad shown there is nothing to open. */
        @JvmStatic
        fun a(target: o9, view: View) = Unit
    }
}
