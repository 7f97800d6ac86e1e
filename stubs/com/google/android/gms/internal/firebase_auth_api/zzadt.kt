// Stand-in for Firebase Auth internals (firebase-auth): com.google.android.gms.internal.firebase_auth_api.zzadt.
package com.google.android.gms.internal.firebase_auth_api

/** The reCAPTCHA config response of the Auth backend; never received without the backend. */
class zzadt(private val siteKeyPath: String?) {
    /** The site key resource path ("projects/…/keys/<key>"), if configured. */
    fun zzb(): String? = siteKeyPath

    /** Whether reCAPTCHA protects the calls (a site key is configured). */
    fun zzc(): Boolean = siteKeyPath != null
}
