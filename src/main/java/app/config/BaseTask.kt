package app.config

/** The tool processor base under the name untyped processors use. */
typealias BaseTask = BaseProcessor<Any?>
