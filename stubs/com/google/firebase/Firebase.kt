// Stand-in for com.google.firebase.Firebase (firebase-common): the receiver of the Kotlin
// extension entry points (Firebase.analytics, Firebase.performance).
package com.google.firebase

/** Entry point for the Firebase Kotlin extensions. */
object Firebase
