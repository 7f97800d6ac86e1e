// Stand-in for the AdColony SDK: com.adcolony.sdk.AdColonyAppOptions, with the member names this
// app's build of the SDK uses (d, b).
package com.adcolony.sdk

import org.json.JSONObject

/** AdColony app options, kept as JSON. */
class AdColonyAppOptions {
    /** The options as JSON. */
    @JvmField
    val b = JSONObject()

    /** Records whether the privacy framework (e.g. "GDPR") applies. */
    fun d(framework: String, required: Boolean): AdColonyAppOptions {
        u2.d_2.j(b, framework.lowercase() + "_required", required.toString())
        return this
    }
}
