// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging): push
// messaging. As on a device, the registration token is handed out (one per app install); no
// message is ever delivered to it.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

/** The app's push messaging client. */
class FirebaseMessaging private constructor() {

    private val deviceToken = UUID.randomUUID().toString()

    /** The registration token of this install. */
    val token: Task<String>
        get() = Tasks.forResult(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        /** The default instance. */
        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
