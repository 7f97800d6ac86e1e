// Stand-in for the InMobi SDK: com.inmobi.sdk.InMobiSdk.
package com.inmobi.sdk

import org.json.JSONObject

/** InMobi entry point; never initialized with this stand-in. */
object InMobiSdk {
    const val IM_GDPR_CONSENT_AVAILABLE = "gdpr_consent_available"

    @JvmStatic
    fun isSDKInitialized(): Boolean = false

    @JvmStatic
    fun updateGDPRConsent(consent: JSONObject) {}
}
