// Stand-in for com.google.firebase.auth.GoogleAuthCredential (firebase-auth): a provider sign-in credential
// with its obfuscated fields.
package com.google.firebase.auth

/** A sign-in credential of one provider. */
class GoogleAuthCredential(
    /** The idToken. */
    @JvmField val a: String?,
    /** The accessToken. */
    @JvmField val b: String?,
) : AuthCredential()
