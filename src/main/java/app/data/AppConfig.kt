package app.data

/** The remote settings under the name the erase jobs read their size limit by. */
typealias AppConfig = app.billing.RemoteConfig
