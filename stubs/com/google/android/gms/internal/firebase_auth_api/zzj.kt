// Stand-in for Firebase Auth internals (firebase-auth): com.google.android.gms.internal.firebase_auth_api.zzj.
package com.google.android.gms.internal.firebase_auth_api

/** A character matcher (Guava's CharMatcher.is), used to split text. */
class zzj private constructor(@JvmField val separator: Char) {
    companion object {
        @JvmStatic
        fun zzb(separator: Char): zzj = zzj(separator)
    }
}
