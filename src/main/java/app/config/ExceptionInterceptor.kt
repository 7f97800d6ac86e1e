package app.config

/** The tool processor base under the name the erase and skin processors use. */
typealias ExceptionInterceptor = BaseProcessor<Any?>
