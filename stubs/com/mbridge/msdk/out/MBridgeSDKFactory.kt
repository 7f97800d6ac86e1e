// Stand-in for the Mintegral (MBridge) SDK: com.mbridge.msdk.out.MBridgeSDKFactory.
package com.mbridge.msdk.out

import android.content.Context

/** Gives the MBridge SDK object. */
object MBridgeSDKFactory {
    private val sdk = MBridgeSDK()

    @JvmStatic
    fun getMBridgeSDK(): MBridgeSDK = sdk
}

/** The MBridge SDK; keeps the consent status it is given. */
class MBridgeSDK {
    private var consentStatus = 0

    fun setConsentStatus(context: Context, status: Int) {
        consentStatus = status
    }
}
