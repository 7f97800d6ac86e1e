package config

/** The tool processor base as ProcessorFactory hands it out. */
typealias BaseProcessor = app.config.BaseProcessor<Any?>
