// Stand-in for com.google.firebase.auth.TwitterAuthCredential (firebase-auth): a provider sign-in credential
// with its obfuscated fields.
package com.google.firebase.auth

/** A sign-in credential of one provider. */
class TwitterAuthCredential(
    /** The token. */
    @JvmField val a: String?,
    /** The secret. */
    @JvmField val b: String?,
) : AuthCredential()
