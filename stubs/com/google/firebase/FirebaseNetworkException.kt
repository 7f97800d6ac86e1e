// Stand-in for com.google.firebase.FirebaseNetworkException (firebase-common): a call that needed
// the network failed.
package com.google.firebase

/** A Firebase call failed for lack of network. */
class FirebaseNetworkException(message: String) : FirebaseException(message)
