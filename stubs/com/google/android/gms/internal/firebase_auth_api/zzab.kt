// Stand-in for Firebase Auth internals (firebase-auth): com.google.android.gms.internal.firebase_auth_api.zzab.
package com.google.android.gms.internal.firebase_auth_api

/** A text splitter (Guava's Splitter.on(matcher)). */
class zzab private constructor(private val matcher: zzj) {
    /** The parts of [text] between separators, empty parts included. */
    fun zzd(text: CharSequence?): List<String> = text.toString().split(matcher.separator)

    companion object {
        @JvmStatic
        fun zzb(matcher: zzj): zzab = zzab(matcher)
    }
}
