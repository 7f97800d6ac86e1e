// Stands in for the Vungle SDK's ad activity window-insets handler (obfuscated as com.vungle.ads.internal.ui.a_2); not served by any registry.
package com.vungle.ads.internal.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Window-insets handling of the SDK's ad screen; no ad is ever shown, so the insets pass through. */
object a_2 {
    /** Leaves [view] as it is and hands [insets] on unconsumed. */
    @JvmStatic
    fun a(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
