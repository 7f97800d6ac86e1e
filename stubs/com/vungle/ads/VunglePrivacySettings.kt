// Stand-in for the Vungle (Liftoff) SDK: com.vungle.ads.VunglePrivacySettings.
package com.vungle.ads

/** Vungle privacy settings. */
object VunglePrivacySettings {
    private var gdprStatus: Boolean? = null

    @JvmStatic
    fun setGDPRStatus(optIn: Boolean, consentMessageVersion: String) {
        gdprStatus = optIn
    }
}
