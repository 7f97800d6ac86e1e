// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics): events are
// accepted and dropped, as nothing is sent from this machine.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

/** Event logging; the stand-in records nothing remote. */
class FirebaseAnalytics private constructor() {

    fun logEvent(name: String, params: Bundle?) = Unit

    companion object {
        internal val instance = FirebaseAnalytics()

        /** The analytics instance of the default app. */
        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
