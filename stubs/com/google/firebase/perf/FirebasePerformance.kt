// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf): hands out local
// traces; nothing is uploaded.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

/** Creates performance traces. */
class FirebasePerformance private constructor() {

    fun newTrace(traceName: String): Trace = Trace(traceName)

    internal companion object {
        val instance = FirebasePerformance()
    }
}
