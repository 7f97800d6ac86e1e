// Stand-in for the firebase-analytics Kotlin extension `Firebase.analytics`.
package com.google.firebase.analytics

import com.google.firebase.Firebase

/** The analytics instance of the default app. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
