// Stand-in for com.google.firebase.auth.zze (firebase-auth): the generic (OAuth) provider
// credential, with its obfuscated fields.
package com.google.firebase.auth

import com.google.android.gms.internal.firebase_auth_api.zzaev

/** A credential of any provider, optionally carrying a prebuilt assertion request ([d]). */
class zze(
    /** The provider id. */
    @JvmField val a: String?,
    /** The id token. */
    @JvmField val b: String?,
    /** The access token. */
    @JvmField val c: String?,
    /** A prebuilt assertion request. */
    @JvmField val d: zzaev?,
    /** The nonce. */
    @JvmField val e: String?,
    /** The token secret. */
    @JvmField val f: String?,
    /** The email. */
    @JvmField val g: String?,
) : AuthCredential()
