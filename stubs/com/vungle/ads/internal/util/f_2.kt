// Stands in for the Vungle SDK's FileUtility (obfuscated as com.vungle.ads.internal.util.f_2); not served by any registry.
package com.vungle.ads.internal.util

import java.io.InputStream
import java.io.ObjectInputStream

/** File helpers of the SDK. */
object f_2 {
    /** The SDK's default object stream over [stream]. */
    @JvmStatic
    fun a(stream: InputStream): ObjectInputStream = ObjectInputStream(stream)
}
