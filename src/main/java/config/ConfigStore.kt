package config

/** Remote Config JSON reads under the name the editor's providers use. */
typealias ConfigStore = app.config.ConfigStore
