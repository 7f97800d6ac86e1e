// Stand-in for com.google.firebase.auth.GithubAuthCredential (firebase-auth): a provider sign-in credential
// with its obfuscated fields.
package com.google.firebase.auth

/** A sign-in credential of one provider. */
class GithubAuthCredential(
    /** The token. */
    @JvmField val a: String?,
) : AuthCredential()
