// Stands in for an InMobi SDK internal ad view component (obfuscated as com.inmobi.media.C2_2); not served by any registry.
package com.inmobi.media

import android.view.View

/** An InMobi ad view component; the SDK never starts on this device, so it never shows an ad to click. */
class C2_2 {
    companion object {
        /** Handles a click on the component's view; with no ad shown there is nothing to open. */
        @JvmStatic
        fun a(target: C2_2, view: View) = Unit
    }
}
