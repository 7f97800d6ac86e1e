// Stand-in for com.google.android.gms.internal.firebase_auth_api.zzaev (firebase-auth): the
// "verify assertion" request a provider credential becomes.
package com.google.android.gms.internal.firebase_auth_api

/** A sign-in assertion request built from a provider credential. */
class zzaev(
    val idToken: String?,
    val accessToken: String?,
    val providerId: String?,
    val authCode: String?,
    val tokenSecret: String?,
    val serverAuthCode: String?,
    val requestUri: String?,
    val nonce: String?,
    val email: String?,
)
