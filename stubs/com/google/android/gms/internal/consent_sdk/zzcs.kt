// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzcs.
package com.google.android.gms.internal.consent_sdk

/** UMP's thread checks. */
object zzcs {
    /** Asserts the main thread; the stand-in does not check. */
    @JvmStatic
    fun zza() {}
}
