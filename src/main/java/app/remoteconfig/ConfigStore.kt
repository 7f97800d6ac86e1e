package app.remoteconfig

/** The Remote Config JSON reader, also imported under this package. */
typealias ConfigStore = app.config.ConfigStore
