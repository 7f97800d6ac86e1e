package config

/** Firebase Remote Config, named ContextHelper by its callers. */
typealias ContextHelper = com.google.firebase.remoteconfig.FirebaseRemoteConfig
