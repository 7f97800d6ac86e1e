package remote

/** The Remote Config instance raw values are read from. */
typealias RemoteConfigSource = com.google.firebase.remoteconfig.FirebaseRemoteConfig
