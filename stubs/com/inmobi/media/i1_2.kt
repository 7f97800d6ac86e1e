// Stands in for an InMobi SDK internal result handler (obfuscated as com.inmobi.media.i1_2); not served by any registry.
package com.inmobi.media

/** Hands a result to its InMobi component; the SDK never starts on this device, so nothing is done. */
object i1_2 {
    @JvmStatic
    fun a(target: h1_2, result: Any?) = Unit
}
