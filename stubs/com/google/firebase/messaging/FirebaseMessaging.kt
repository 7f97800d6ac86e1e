// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): push
// messaging. As on a device with no network, no registration token can be fetched.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/** The app's push messaging client. */
class FirebaseMessaging private constructor() {

    /** The registration token; fails, as no messaging service is reachable. */
    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        /** The default instance. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
