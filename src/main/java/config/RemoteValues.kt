package config

/** Remote Config JSON reads under the name the AI effect loader uses. */
typealias RemoteValues = app.config.ConfigStore
