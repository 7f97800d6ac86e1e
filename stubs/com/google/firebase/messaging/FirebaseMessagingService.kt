// Stand-in for Firebase Cloud Messaging (firebase-messaging): com.google.firebase.messaging.FirebaseMessagingService.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

/** The push-message service; with no Firebase backend no message is ever delivered to it. */
abstract class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
