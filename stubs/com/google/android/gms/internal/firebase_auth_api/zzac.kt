// Stand-in for Firebase Auth internals (firebase-auth): com.google.android.gms.internal.firebase_auth_api.zzac.
package com.google.android.gms.internal.firebase_auth_api

/** String checks (Guava's Strings). */
object zzac {
    /** Whether [text] is null or empty. */
    @JvmStatic
    fun zzd(text: String?): Boolean = text.isNullOrEmpty()
}
