// Stand-in for com.google.firebase.auth.PlayGamesAuthCredential (firebase-auth): a provider sign-in credential
// with its obfuscated fields.
package com.google.firebase.auth

/** A sign-in credential of one provider. */
class PlayGamesAuthCredential(
    /** The serverAuthCode. */
    @JvmField val a: String?,
) : AuthCredential()
