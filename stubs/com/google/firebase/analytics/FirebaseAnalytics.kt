// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): events are
// accepted and dropped, as nothing is sent from this machine.
package com.google.firebase.analytics

import android.os.Bundle

/** Event logging; the stand-in records nothing remote. */
class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) = Unit

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
