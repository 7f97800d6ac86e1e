package s7

/** The remote JSON config store under the shrunk name the processing service imports. */
typealias ConfigStore = app.config.ConfigStore
