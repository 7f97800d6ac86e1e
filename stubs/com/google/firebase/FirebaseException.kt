// Stand-in for com.google.firebase.FirebaseException (firebase-common): base of Firebase errors.
package com.google.firebase

/** An error reported by a Firebase SDK. */
open class FirebaseException(message: String) : Exception(message)
