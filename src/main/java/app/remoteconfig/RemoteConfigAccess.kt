package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The Firebase Remote Config instance of the default app. */
fun remoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
