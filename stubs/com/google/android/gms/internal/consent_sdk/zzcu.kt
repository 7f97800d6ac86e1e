// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzcu.
package com.google.android.gms.internal.consent_sdk

/** UMP's device checks. */
object zzcu {
    /** Whether this runs on an emulator counted as a test device; the stand-in says no. */
    @JvmStatic
    fun zza(countEmulator: Boolean): Boolean = false
}
