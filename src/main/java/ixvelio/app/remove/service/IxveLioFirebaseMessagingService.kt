package ixvelio.app.remove.service

import com.google.firebase.messaging.FirebaseMessagingService

/** The app's push-message service (Firebase Cloud Messaging); a Koin definition (app.ads.DefinitionFactory kind 11). */
class IxveLioFirebaseMessagingService : FirebaseMessagingService()
