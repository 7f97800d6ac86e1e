// Stands in for the Vungle SDK's AndroidPlatform (obfuscated as com.vungle.ads.internal.platform.a_2); not served by any registry.
package com.vungle.ads.internal.platform

import com.google.android.gms.appset.AppSetIdInfo

/** The SDK's view of the device; it keeps the app set id once Play services report it. */
class a_2 {
    /** The app set id, null until reported. */
    var appSetId: String? = null

    companion object {
        /** Stores the reported app set id on [platform]. */
        @JvmStatic
        fun a(platform: a_2, info: AppSetIdInfo) {
            platform.appSetId = info.id
        }
    }
}
