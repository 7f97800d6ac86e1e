package common

/** The AI expression settings reader of the config package. */
typealias RemoteConfigManager = config.RemoteConfigManager
