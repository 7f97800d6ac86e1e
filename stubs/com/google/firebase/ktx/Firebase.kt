// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx): the receiver of the older
// ktx extension entry points (Firebase.analytics from analytics.ktx).
package com.google.firebase.ktx

/** Entry point for the Firebase ktx extensions. */
object Firebase
