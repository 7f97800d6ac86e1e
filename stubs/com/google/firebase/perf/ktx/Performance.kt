// Stand-in for the firebase-perf-ktx extension `Firebase.performance`.
package com.google.firebase.perf.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

/** The performance instance of the default app. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.instance
