// Stand-in for the Google User Messaging Platform SDK (UMP) internals: com.google.android.gms.internal.consent_sdk.zzcm.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import android.provider.Settings

/** UMP's device identity. */
object zzcm {
    /** The id test-device lists name this device by (its Android id here). */
    @JvmStatic
    fun zza(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
