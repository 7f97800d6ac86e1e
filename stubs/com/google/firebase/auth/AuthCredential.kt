// Stand-in for com.google.firebase.auth.AuthCredential (firebase-auth): the credential a provider
// sign-in hands to Firebase Auth.
package com.google.firebase.auth

/** A sign-in provider's credential. */
abstract class AuthCredential
