// Stand-in for com.google.firebase.auth.AuthResult (firebase-auth): the outcome of a sign-in.
package com.google.firebase.auth

/** The user a sign-in signed in. */
interface AuthResult {
    val user: FirebaseUser?
}
