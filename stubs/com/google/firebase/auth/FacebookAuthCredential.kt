// Stand-in for com.google.firebase.auth.FacebookAuthCredential (firebase-auth): a provider sign-in credential
// with its obfuscated fields.
package com.google.firebase.auth

/** A sign-in credential of one provider. */
class FacebookAuthCredential(
    /** The accessToken. */
    @JvmField val a: String?,
) : AuthCredential()
