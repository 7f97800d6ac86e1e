package com.bytedance.sdk.openadsdk.rh.txu.KX

/**
 * One of the app's tables of hidden strings. Their values are not recovered here: each entry holds
 * its own name, which keeps the tags built from them distinct and stable.
 */
object VNpOeI {
    const val bmaA = "bmaA"
    const val eprGpTazRFdcZ = "eprGpTazRFdcZ"
    const val qrynAVyiytZQN = "qrynAVyiytZQN"
}
