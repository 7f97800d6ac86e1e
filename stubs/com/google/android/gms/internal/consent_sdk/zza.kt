// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zza.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** UMP's per-app component holder: the consent information and the consent form loader. */
class zza private constructor(private val context: Context) {
    /** The consent information (consent is not required with this stand-in). */
    fun zzb(): ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    /** The consent form loader. */
    fun zzc(): zzbf = zzbf()

    companion object {
        @JvmStatic
        fun zza(context: Context): zza = zza(context.applicationContext ?: context)
    }
}
